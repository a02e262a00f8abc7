package com.renmetix.newsapp.news.list
