/*
 * Groups seven setting sections into one immutable Serializable record; each nested type must
 * itself be Serializable, or Java serialization of this object fails.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class BasicSettingModel(
    val version: VersionModel,
    val launchPhoto: LaunchPhotoModel,
    val launchAd: LaunchAdModel,
    val newsContentRule: NewsContentRuleModel,
    val newsListRule: NewsListRuleModel,
    val dfpContentRule: DfpContentRuleModel,
    val adsFooter: AdsFooter
) : Serializable
