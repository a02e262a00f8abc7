package com.renmetix.newsapp.videomanager
