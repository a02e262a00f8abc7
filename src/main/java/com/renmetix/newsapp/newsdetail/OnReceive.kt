/*
 * The listener of DFPAdReceiver: told when ShowCoverAdService says this article page shows the
 * interstitial.
 */
package com.renmetix.newsapp.newsdetail

interface OnReceive {
    fun onDFPAdReceive()
}
