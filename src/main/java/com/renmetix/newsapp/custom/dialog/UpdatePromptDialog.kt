package com.renmetix.newsapp.custom.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast


import com.renmetix.newsapp.custom.NeedUpdateDialog

/**
 * The update prompt with its actions already wired: confirm opens the app's Google Play page and
 * closes the prompt, cancel closes it. A forced prompt (forceUpdate) has no cancel button and
 * cannot be closed with Back or by touching outside.
 */
class UpdatePromptDialog @JvmOverloads constructor(
    context: Context,
    forceUpdate: Boolean = false
) : NeedUpdateDialog(context) {

    init {
        if (forceUpdate) {
            setHideCancel()
            setCancelable(false)
        }
        binding.cvConfirmUpdate.setOnClickListener {
            openGooglePlay()
            dismiss()
        }
        binding.cvCancelUpdate.setOnClickListener { dismiss() }
    }

    private fun openGooglePlay() {
        // Same store page as HomeActivity.upDateFromGooglePlay; no store app is a toast, not a crash.
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renmetix.newsapp"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.onFailure { throwable ->
            Toast.makeText(context, "無法開啟 Google Play", Toast.LENGTH_SHORT).show()
            Log.e("UpdatePromptDialog", "openGooglePlay failed", throwable)
        }
    }
}
