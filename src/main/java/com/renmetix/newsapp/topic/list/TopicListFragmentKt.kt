package com.renmetix.newsapp.topic.list
