package com.renmetix.newsapp;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renmetix.newsapp.utils.ImageUtilKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The legacy application's static helpers, for the old screens. There is one Application, the
 * manifest's NewsApplication; this class is no Application of its own: getInstance() is that
 * same instance, and the image helpers load with Glide as utils/ImageUtil.kt does.
 */
public final class SETNewsApplication {
    /** The screens of a member flow (sign-up, verify code, change password), closed together at its end. */
    private static final ArrayList<WeakReference<Activity>> memberSteps = new ArrayList<>();

    private SETNewsApplication() {
    }

    public static NewsApplication getInstance() {
        return NewsApplication.Companion.getInstance();
    }

    public static void displayPic(String url, ImageView view) {
        ImageUtilKt.displayPic(view, url);
    }

    public static void displayMemberIcon(String url, ImageView view) {
        ImageUtilKt.displayMemberIcon(view, url);
    }

    public static void displayRoundedCornerPic(String url, ImageView view) {
        ImageUtilKt.displayRoundedCornerPic(view, url);
    }

    /** The activity coin picture: nothing shows while it loads, the failed-coin icon if it fails. */
    public static void displayCoinPic(String url, ImageView view) {
        Glide.with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.icon_get_coin_fail)
                .into(view);
    }

    /** Footer ads: no placeholder and no error drawable, the view keeps what it shows until the picture arrives. */
    public static void displayPicWithoutPlaceHolder(String url, ImageView view) {
        Glide.with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view);
    }

    /** Loads a picture through Universal Image Loader (set up on first use) and reports to listener. */
    public static void loadImage(String url, ImageLoadingListener listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(getInstance()));
        }
        loader.loadImage(url, listener);
    }

    public static void addMemberStep(Activity activity) {
        synchronized (memberSteps) {
            memberSteps.add(new WeakReference<>(activity));
        }
    }

    /** Finishes every member-flow screen still open, then forgets them. */
    public static void finishMemberStep() {
        synchronized (memberSteps) {
            for (WeakReference<Activity> ref : memberSteps) {
                Activity a = ref.get();
                if (a != null && !a.isFinishing()) a.finish();
            }
            memberSteps.clear();
        }
    }
}
