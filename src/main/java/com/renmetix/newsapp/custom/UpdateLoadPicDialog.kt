/*
 * Dialog subclass that passes a context and a theme resource to Dialog.
 */
package com.renmetix.newsapp.custom

import android.app.Dialog
import android.content.Context

class UpdateLoadPicDialog : Dialog {
    constructor(context: Context?,theme: Int): super(context, theme)
}
