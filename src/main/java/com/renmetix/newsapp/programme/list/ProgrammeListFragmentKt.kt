package com.renmetix.newsapp.programme.list
