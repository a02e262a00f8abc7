/*
 * Stand-in for uCrop (com.yalantis.ucrop), which the registry serves only as 2.2.0 on the old
 * support library. Only the members utils/CameraTool and member/activity/CropPicBaseActivity name:
 * the options it sets are kept, and start() opens UCropActivity for REQUEST_CROP as uCrop does;
 * that screen does no cropping (see there).
 * (The news tip does not crop: its camera and picker results go straight to the form.)
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri mSource;
    private final Uri mDestination;
    private Bundle mOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The cropped image's Uri in a crop result. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public UCrop withOptions(Options options) {
        mOptions = options.getOptionBundle();
        return this;
    }

    /** Opens the crop screen for a result, as uCrop does (the app's manifest declares UCropActivity). */
    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class)
                .putExtra(EXTRA_INPUT_URI, mSource)
                .putExtra(EXTRA_OUTPUT_URI, mDestination)
                .putExtras(mOptions);
    }

    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() { return mOptionBundle; }
        public void setCircleDimmedLayer(boolean isCircle) { mOptionBundle.putBoolean("CircleDimmedLayer", isCircle); }
        public void setShowCropGrid(boolean show) { mOptionBundle.putBoolean("ShowCropGrid", show); }
        public void setShowCropFrame(boolean show) { mOptionBundle.putBoolean("ShowCropFrame", show); }
        public void setHideBottomControls(boolean hide) { mOptionBundle.putBoolean("HideBottomControls", hide); }
        public void setToolbarColor(int color) { mOptionBundle.putInt("ToolbarColor", color); }
        public void setToolbarWidgetColor(int color) { mOptionBundle.putInt("ToolbarWidgetColor", color); }
        public void setToolbarTitle(String text) { mOptionBundle.putString("ToolbarTitle", text); }
        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat("AspectRatioX", x);
            mOptionBundle.putFloat("AspectRatioY", y);
        }
    }
}
