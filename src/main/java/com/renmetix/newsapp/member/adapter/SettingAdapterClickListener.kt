/*
 * Handles clicks on the settings rows, with kind choosing the action: 0 switches the stored list
 * layout, 1 dismisses the adapter's findUsDialog, and any other value opens the app's notification
 * settings. Every path except kind 1 needs adapter.mContext to be non-null.
 */
package com.renmetix.newsapp.member.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import com.renmetix.newsapp.utils.SharedPreferenceUtil

class SettingAdapterClickListener(
	private val adapter: SettingAdapter,
	private val kind: Int
): View.OnClickListener{
	override fun onClick(v: View) {
		when(kind){
			0 ->{
				var layoutSize: Int by SharedPreferenceUtil(adapter.mContext!!, "Setting", "PREF_Laouyt", 0, null)
				// The clicked view's tag must be a String holding an integer, such as "1";
				// otherwise the cast or the parse throws.
				val type = Integer.parseInt(v.tag as String)
				if(type != layoutSize) {
					layoutSize = type
					val intent = Intent("Layout_Change")
					adapter.mContext!!.sendBroadcast(intent)
					// The "Layout_Change" broadcast and the rebind happen only when the choice
					// differs from the stored value.
					adapter.notifyDataSetChanged()
				}

			}
			1->{
				adapter.findUsDialog?.dismiss()
			}
			else ->{
				val context = adapter.mContext!!
				try {
					val intent = Intent()
					// On API 26 and up the package name is passed under the provider extra key;
					// older versions get the package name and uid as separate extras.
					if (Build.VERSION.SDK_INT >= 26) {
						intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
						intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
					} else {
						intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
						intent.putExtra("app_package", context.packageName)
						intent.putExtra("app_uid", context.applicationInfo.uid)
					}
					context.startActivity(intent)
				} catch (e: Exception) {
					// Fall back to the app details screen when notification settings can't be opened
					Log.e("IntentUtil", "啟動設定應用程式時發生錯誤 = ${e.message},跳轉到應用程式設置介面")
					val intent = Intent()
					intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
					intent.data = Uri.fromParts("package", context.packageName, null)
					context.startActivity(intent)
				}
			}

		}
	}
}
