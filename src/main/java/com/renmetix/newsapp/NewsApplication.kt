package com.renmetix.newsapp
