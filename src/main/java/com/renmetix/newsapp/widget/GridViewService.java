/*
 * Supplies the views for a home-screen widget's news grid. Each call to onGetViewFactory builds a
 * new GridRemoteViewsFactory. The factory parses the news list from the intent's "news_data" extra
 * and configures the shared image loader. It then builds each of the three cells by loading the
 * picture and waiting until the loader reports back. The outer fields mImageLoader and mOptions
 * are set by initImageLoader, which the factory constructor calls, so they are ready before any
 * cell is built.
 */
package com.renmetix.newsapp.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.news.Model.BaseNewsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GridViewService extends RemoteViewsService {

    private ImageLoader mImageLoader;
    /**
     * Static, so the options are shared by every service instance; they are rebuilt on each
     * initImageLoader call and passed both to loadImage and as the loader's default.
     */
    private static DisplayImageOptions mOptions;
    private Handler mHandler;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        DebugLog.d("GridViewService", "Widget onGetViewFactory");
        return new GridRemoteViewsFactory(this.getApplicationContext(), intent);
    }

    /**
     * An inner (non-static) class, so it reads and writes the outer service's mImageLoader,
     * mOptions and mHandler.
     */
    private class GridRemoteViewsFactory implements RemoteViewsFactory {

        /**
         * Per-position completion marker. It is false while a load for that position is pending
         * and true once any loader callback has fired. It is written from the listener callbacks
         * and read by the polling loop, hence the synchronized map.
         */
        Map<Integer, Boolean> flags = Collections.synchronizedMap(new HashMap<Integer, Boolean>());
        private Context mContext;
        private Intent mIntent;
        private int mAppWidgetId;
        /**
         * Carries the loaded bitmap from onLoadingComplete to getViewAt. It is cleared after each
         * cell so a failed load cannot reuse the previous cell's picture.
         */
        private Bitmap mBitmap;

        private ArrayList<BaseNewsModel> mBaseNewsModels;

        GridRemoteViewsFactory(Context context, Intent intent) {
            mContext = context;
            mIntent = intent;
            mHandler = new Handler();
            // Falls back to INVALID_APPWIDGET_ID when the intent has no widget id extra.
            mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // The anonymous TypeToken subclass keeps the generic type ArrayList<BaseNewsModel>,
            // which a plain class literal loses to erasure, so the parser can build typed items.
            Type listType = new TypeToken<ArrayList<BaseNewsModel>>() {
            }.getType();
            // The list is read once, here, from the intent; onDataSetChanged does not re-read it,
            // so it stays fixed for this factory's life.
            mBaseNewsModels = new DataParser<BaseNewsModel>().parsingWidgetDataToList(intent.getStringExtra("news_data"), listType);

            // Must run before getViewAt, since it sets mImageLoader and mOptions.
            initImageLoader();

            DebugLog.d("GridViewService", "GridRemoteViewsFactory mAppWidgetId:" + mAppWidgetId);
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            // The count is fixed at three whatever the list size. A position past the end of the
            // list throws IndexOutOfBoundsException in getViewAt, which is swallowed there, giving
            // a blank cell.
            return 3; //顯示新聞數量為3則
        }

        @Override
        public RemoteViews getViewAt(final int position) {

            RemoteViews widgetListView = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_grid_view);
            // Reset to false before starting the load, so the wait below ends only on this load's
            // callback.
            flags.put(position, Boolean.FALSE);

            try {
                BaseNewsModel newsModel = mBaseNewsModels.get(position);

                // Requests a 200x200 decode; with ImageScaleType.EXACTLY the image is scaled to
                // that target.
                ImageSize imageSize = new ImageSize(200, 200);
                // All three callbacks set the flag, ending the wait; only a completed load stores
                // a bitmap.
                mImageLoader.loadImage(newsModel.getPic(), imageSize, mOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mBitmap = loadedImage;
                        flags.put(position, Boolean.TRUE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        flags.put(position, Boolean.TRUE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        flags.put(position, Boolean.TRUE);
                    }
                });

                // Block until the image loader has finished with this position
                while (flags.get(position) == false) {
                    // An interrupt is printed and polling carries on, so the loop still waits for
                    // a callback.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Leaves the position marked pending again once it has been consumed.
                flags.put(position, Boolean.FALSE);

                // After a failed or cancelled load mBitmap is null, and the image view keeps
                // whatever the layout defines.
                if (mBitmap != null) {
                    widgetListView.setImageViewBitmap(R.id.image, mBitmap);
                }
                mBitmap = null;
                // The cell shows the short slug; the full title is only logged.
                widgetListView.setTextViewText(R.id.title, newsModel.getShortSlug());

                DebugLog.d("GridViewService", newsModel.getTitle());

            } catch (IndexOutOfBoundsException e) {
            } catch (NullPointerException e) {
            }

            // If mBaseNewsModels is null or the position is out of range, the caught exception
            // leaves the bare layout, which is still returned.
            return widgetListView;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position; with hasStableIds true, the host treats each position as
            // the same item across refreshes.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * The display options use loading_photo as the placeholder while loading, for an empty URI and
     * on failure. They cache in memory and on disk and decode as RGB_565 (2 bytes per pixel).
     */
    private void initImageLoader() {
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading_photo)
                .showImageForEmptyUri(R.drawable.loading_photo)
                .showImageOnFail(R.drawable.loading_photo)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Uses a 2 MiB LRU memory cache, caps decoded sizes for the memory cache at 480x800, and
        // keeps at most 100 files in the disk cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(480, 800)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCacheFileCount(100)
                .defaultDisplayImageOptions(mOptions)
                .build();

        // getInstance returns the process-wide loader, and init is called with this configuration
        // each time a factory is built.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }
}
