/*
 * Full-screen swipeable viewer for a photo series. The photo list comes from one of two places: it
 * is serialized in the launching intent, or, when only a numeric ID is given, it is fetched by a
 * network request. Both paths end in init(), which wires the pager, the page counter and the back
 * and share buttons, then closes the loading dialog. The static getPicContentBundle overloads
 * build the two kinds of extras that initData() reads. The progress dialog is shown in onCreate
 * before either path starts, and each outcome of the request dismisses it. Open and close
 * animations are suppressed in onCreate and finish().
 */
package com.renmetix.newsapp.pictureSeries;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.pictureSeries.Model.PhotoContentListModel;
import com.renmetix.newsapp.pictureSeries.Model.PhotoContentModel;

import java.util.ArrayList;

public class PhotoContentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mViewPager)
    ScrollAbleViewPager mViewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pagerTV)
    TextView pagerTV;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.describe)
    TextView describe;
    /**
     * Photos shown by the pager. This is null until initData() reads it from the extras or the
     * request response is parsed, so the adapter and listeners must not be set up before that.
     */
    private ArrayList<PhotoContentModel> mPhotoContentModels;
    /**
     * 1-based index of the current photo for the counter; pager position 0 shows as 1.
     */
    private int page = 1;
    /**
     * Loading dialog shared by showProgressDialog() and dismissProgressDialog().
     */
    private Dialog dialog;
    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start so the status bar is black again after coming back from another
        // screen.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.black);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero resources so the activity opens without an enter
        // animation; finish() does the same for the exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_content);
        // Binding must come before init(), which touches the bound views.
        ButterKnife.bind(this);
        // Shown before initData so it covers both the local and the network path; init() or the
        // request callbacks close it.
        showProgressDialog();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized list means the caller already has the photos, so no request is made;
            // otherwise the photo_id extra selects the series to fetch.
            if (bundle.getSerializable("data") != null) {
                mPhotoContentModels = (ArrayList<PhotoContentModel>) bundle.getSerializable("data");
                init();
            } else {
                getPicContent(bundle.getInt("photo_id"));
            }
        }
    }

    private void init() {

        PicContentPageAdapter pageAdapter = new PicContentPageAdapter();
        Bundle b = getIntent().getExtras();
        mViewPager.setAdapter(pageAdapter);
        // The listener is added before setStartPage so jumping to the start photo also updates the
        // counter.
        mViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive, so at most three PhotoViews exist at once.
        mViewPager.setOffscreenPageLimit(1);
        // Counter is page/total, e.g. "1/5" for five photos at start.
        pagerTV.setText(String.format("%s/%s", page, mPhotoContentModels.size()));
        back.setOnClickListener(view -> {
            finish();
        });
        share.setOnClickListener(view -> {
            // Share always uses the first photo's project title and URL, whatever page is showing.
            IntentUtil.share(mPhotoContentModels.get(0).getProjectTitle(), mPhotoContentModels.get(0).getShareURL());
        });
        // current_page only comes from the list overload of getPicContentBundle; without it the
        // pager stays on the first photo.
        if (b.getString("current_page") != null) {
            setStartPage(b.getString("current_page"));
        }

        dismissProgressDialog();
    }

    /**
     * Jumps to the first photo whose full image path equals current; with no match the pager stays
     * where it is. For paths [a, b, c] and current b, item 1 is selected and onPageSelected sets
     * the counter to "2/3".
     */
    public void setStartPage(String current) {
        for (int i = 0; i < mPhotoContentModels.size(); i++) {
            if (current.equals(mPhotoContentModels.get(i).getFullImagePath())) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based position to the 1-based counter value, e.g. position 2 of 5 shows
        // "3/5".
        page = position + 1;
        pagerTV.setText(String.format("%s/%s", page, mPhotoContentModels.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter that builds one zoomable PhotoView per photo and uses the view itself as the
     * page key.
     */
    private class PicContentPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoContentModels.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new PhotoView(container.getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            PhotoContentModel picModel = mPhotoContentModels.get(position);
            SETNewsApplication.displayPic(picModel.getFullImagePath(), imageView);
            // The transition name joins project ID and position, e.g. project 42 at position 3
            // gives "42_3", so each page has a distinct name.
            ViewCompat.setTransitionName(imageView, picModel.getProjectId() + "_" + position);
            container.addView(imageView);
            // The caption takes the text of whichever page is being built. An empty description
            // hides both the caption and the share button, and this class never makes them visible
            // again.
            describe.setText(picModel.getProjectDescription());
            if (TextUtils.isEmpty(picModel.getProjectDescription())) {
                describe.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view, so it can be removed from the container directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * Extras for opening with photos already loaded; currentPic is matched against each photo's
     * full image path by setStartPage.
     */
    public static Bundle getPicContentBundle(ArrayList<PhotoContentModel> data, String currentPic) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("current_page", currentPic);
        return bundle;
    }

    /**
     * Extras for opening by series ID; with no data entry, initData() fetches the series and reads
     * this value with getInt.
     */
    public static Bundle getPicContentBundle(int id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo_id", id);
        return bundle;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition is replaced by none.
        overridePendingTransition(0, 0);
    }

    // 顯示讀取畫面
    private void showProgressDialog() {
        // Makes sure dialog is non-null so isShowing() can be checked below.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }

        // When nothing is showing and the activity is alive, ProgressDialog.show replaces the
        // field with a new, already visible, indeterminate dialog.
        if (!dialog.isShowing() && !isFinishing() && !isDestroyed()) {
            dialog = ProgressDialog.show(this, null, getResources().getString(R.string.get_pic_content), true);
        }
    }

    // 關閉讀取畫面
    private void dismissProgressDialog() {
        // Only dismisses a dialog that is showing, and only while the activity is neither
        // finishing nor destroyed.
        if (dialog != null && dialog.isShowing() && !isFinishing() && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    private void getPicContent(int projectID) {
        // The series ID fills the URL template from ApiUrl. The request is queued through
        // ApiConnectUtil, and both failure branches close the dialog and finish the activity.
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getPicContentUrl(), projectID), response -> {
            PhotoContentListModel picList = new PhotoContentListModel().parse(response);
            // A null parse result counts as failure: the raw response is logged, the dialog is
            // closed and the screen is left.
            if (picList == null) {
                DebugLog.i("PhotoContentActivity", "PhotoContentListModel parse error\t" + response);
                dismissProgressDialog();
                finish();
                return;
            }
            mPhotoContentModels = picList.getPhotoProject();
            // On success, init() dismisses the dialog.
            init();
        }, (VolleyError error) -> {
            DebugLog.i("PhotoContentActivity", "getPhotoContent onErrorResponse:\t" + error);
            dismissProgressDialog();
            // The toast text comes from ApiConnectUtil, based on the error's network response; the
            // dialog is already dismissed before finish().
            Toast.makeText(PhotoContentActivity.this, ApiConnectUtil.getInstance(PhotoContentActivity.this).getErrorMessage(error.networkResponse), Toast.LENGTH_SHORT).show();
            finish();
        });
        ApiConnectUtil.getInstance(this).addToRequestQueue(request);
    }
}
