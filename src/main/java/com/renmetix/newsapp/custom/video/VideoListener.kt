package com.renmetix.newsapp.custom.video

/**
 * A marker interface with no members, so implementers owe no methods.
 */
interface VideoListener
