/*
 * Stand-in for uCrop (com.yalantis.ucrop), which the registry serves only as 2.2.0 on the old
 * support library. Only the members utils/CameraTool and member/activity/CropPicBaseActivity name: the options it sets are kept, and
 * start() does no cropping: the crop result is the picked file, copied to the destination and
 * handed back through onActivityResult(REQUEST_CROP, RESULT_OK) with the destination as output.
 * (The news tip does not crop: its camera and picker results go straight to the form.)
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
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

    /** Copies the source to the destination and sends the result the real crop screen would send. */
    public void start(Activity activity) {
        int result = Activity.RESULT_OK;
        try (InputStream in = activity.getContentResolver().openInputStream(mSource);
             OutputStream out = activity.getContentResolver().openOutputStream(mDestination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            result = Activity.RESULT_CANCELED;
        }
        Intent data = new Intent().putExtra(EXTRA_OUTPUT_URI, mDestination);
        try {
            activity.createPendingResult(REQUEST_CROP, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(activity, result, data);
        } catch (PendingIntent.CanceledException ignored) {
        }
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
