/*
 * Decides whether one media type may autoplay. It combines two flags from the "Setting"
 * preferences with the transports of the active network.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.renmetix.newsapp.member.enum_.AutoPlayType

/**
 * 读取对应媒体类型的"自动播放"开关，并按"仅 WiFi"附加条件判定。
 *
 * - 关闭或没有可用网络：返回 false。
 * - 打开：WiFi 下播放；"仅 WiFi"在蜂窝网络下不播放。
 */
fun shouldAutoPlay(context: Context, type: AutoPlayType): Boolean {
    // This defaults to true, so a type whose key was never written counts as enabled.
    val enabled: Boolean by SharedPreferenceUtil(context, "Setting", type.prefKey, true, null)
    val isWifiOnly: Boolean by SharedPreferenceUtil(context, "Setting", "autoplay_wifi_only", false, null)
    if (!enabled) return false

    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val net = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(net) ?: return false
    // Example: with Wi-Fi-only on, cellular gives false and Wi-Fi gives true. A network with
    // neither transport, such as Ethernet, always gives false.
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        (!isWifiOnly && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
}
