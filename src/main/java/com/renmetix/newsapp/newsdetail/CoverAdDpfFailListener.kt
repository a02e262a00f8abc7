package com.renmetix.newsapp.newsdetail

import com.renmetix.newsapp.custom.dialog.CoverAdDialog

/**
 * Re-enables scrolling when the cover ad fails to load.
 */
class CoverAdDpfFailListener(private val fragment: NewsDetailFragment) : CoverAdDialog.DpfFailListener {
    override fun onDfpFail() {
        // Restores scrolling so the page stays usable without the cover ad.
        fragment.setScrollable(true)
    }
}
