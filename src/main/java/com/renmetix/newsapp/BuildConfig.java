package com.renmetix.newsapp;

public final class BuildConfig {
}
