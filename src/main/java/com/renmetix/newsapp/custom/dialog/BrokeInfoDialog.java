/*
 * A Dialog subclass whose only member is a protected no-argument constructor.
 */
package com.renmetix.newsapp.custom.dialog;

import android.app.Dialog;

public class BrokeInfoDialog extends Dialog {

    protected BrokeInfoDialog() {
        super(null);
    }
}
