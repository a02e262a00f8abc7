package com.renmetix.newsapp.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type with no fields or factory methods of its own.
 */
public final class ItemControllerReelsFullscreenBinding implements ViewBinding {
}
