package com.renmetix.newsapp.been.photo

/**
 * One photo-series category of APPv7/GetCatalogPhotoProject: the id its list is fetched with and
 * the tab's name.
 */
data class PicTabModel(
    val projectTypeID: Int = 0,
    val name: String = ""
)
