package com.renmetix.newsapp;

/** @noinspection ALL*/
public class  BR {
}
