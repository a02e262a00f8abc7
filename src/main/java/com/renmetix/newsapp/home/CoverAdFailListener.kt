/*
 * Sets the shared boolean holder to true when CoverAdDialog reports a failure; it never resets it.
 */
package com.renmetix.newsapp.home

import com.renmetix.newsapp.custom.dialog.CoverAdDialog
import kotlin.jvm.internal.Ref

class CoverAdFailListener(
    private val isAdLoadFailed: Ref.BooleanRef,
) : CoverAdDialog.DpfFailListener {
    override fun onDfpFail() {
        isAdLoadFailed.element = true
    }
}
