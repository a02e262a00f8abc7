/*
 * An empty marker interface that declares no methods.
 */
package com.renmetix.newsapp.custom.ScaleImageView;

public interface IPhotoView {
}
