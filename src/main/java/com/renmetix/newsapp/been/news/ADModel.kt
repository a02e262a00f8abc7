package com.renmetix.newsapp.been.news

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import java.io.Serializable

data class ADModel(
    var adCode: String? = "",
    val adDetailId: Int = 0,
    val adLocationId: Int = 0,
    var adMode: Int = 0,
    val adModeName: String? = "",
    val adSizeScale: Int? = 0,
    var apP_DFPSize: String? = "",
    val closeCountDown: Int = 0,
    val locationName: String? = "",
    val pageGroupId: Int? = 0,
    val pageName: String? = "",
    val repeats: String? = "",
    val webPageId: Int = 0,
    var type: Int = 0,
    // The list position this copy is placed at (ADUtil.setDFPAD makes one copy per position).
    var adPosition: String? = null
) : Serializable {
    // AdMob相关字段
    @Transient
    var adLoadSequence: Int = 0
    @Transient // 如果ADModel整体要序列化，transient字段不会被包含
    var adView: AdView? = null // 用于 AdMob AdView 对象
    // 标志此广告是否正在加载，防止重复处理
    @Transient
    var isAdViewLoading: Boolean = false

    @Transient
    var fallbackAdCodeIndex: Int = 0 // 当前使用的备用adCode索引

    @Transient
    var fallbackAdCodes: List<String> = ArrayList()

    @Transient
    var adLoadRetryCount: Int = 0 // 记录广告加载重试次数
}
