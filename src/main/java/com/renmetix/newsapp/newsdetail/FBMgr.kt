package com.renmetix.newsapp.newsdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.renmetix.newsapp.GAManager

/**
 * Shares an article to Facebook: the sharer page with the url and the title as quote when the
 * Facebook app is installed, otherwise the app's Play Store page.
 */
class FBMgr {
    fun shareToFB(activity: Activity?, title: String, url: String) {
        val ctx = activity ?: return
        GAManager.logEvent("share", hashMapOf("method" to "Facebook"))
        if (!isInstalled(ctx.packageManager, "com.facebook.katana")) {
            Toast.makeText(ctx, "請先安裝 FACEBOOK", Toast.LENGTH_SHORT).show()
            openStore(ctx, "com.facebook.katana")
            return
        }
        val sharer = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url) + "&quote=" + Uri.encode(title)
        try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sharer)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ctx, "無法開啟 FACEBOOK", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun isInstalled(pm: PackageManager?, packageName: String): Boolean {
            return try {
                pm?.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /** The Play Store app's page of the package, or the same page in a browser. */
        fun openStore(activity: Activity, packageName: String) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { `package` = "com.android.vending" })
            } catch (e: ActivityNotFoundException) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
