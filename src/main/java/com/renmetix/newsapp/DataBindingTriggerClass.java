/*
 * Declares an empty public class with no fields or methods.
 */
package com.renmetix.newsapp;

public class DataBindingTriggerClass { }
