/*
 * An empty Dialog subclass that only passes its context and theme through.
 */
package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context

class CoinInfoDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {



}
