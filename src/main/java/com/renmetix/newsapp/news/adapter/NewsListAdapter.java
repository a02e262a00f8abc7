/*
 * Feeds a RecyclerView from a map of sections, each an integer key holding a list of
 * FormatNewsModel rows, shown as one list in the map's iteration order. Each row's type code is
 * its view type: onCreateViewHolder picks a layout for it, and onBindViewHolder casts the row's
 * item to the matching model and fills the views. The rows are live video, live entries, news
 * items, a picture marquee, photo, project and video carousels, and native, DFP and Flurry ads.
 * setNewsListData, loadMore, setLive, setAdData and a failed DFP load change the sections in place
 * and then notify the RecyclerView. The owner must forward visibility and destroy events so the
 * shared VideoManager and the carousel child fragments are handled.
 */
package com.renmetix.newsapp.news.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.custom.Carouse.CarouselPagerAdapter;
import com.renmetix.newsapp.custom.Carouse.ZoomOutTransformation;
import com.renmetix.newsapp.Custom.adapter.BaseAdapter;
import com.renmetix.newsapp.custom.video.VideoManager;
import com.renmetix.newsapp.homePage.HomePageActivity;
import com.renmetix.newsapp.homePage.Model.ADCodeModel;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.news.Model.FormatNewsModel;
import com.renmetix.newsapp.news.NewsListFragment;
import com.renmetix.newsapp.news.photoCarousel.PhotoCarouselAdapter;
import com.renmetix.newsapp.news.photoCarousel.PhotoCarouselItemFragment;
import com.renmetix.newsapp.news.projectCarousel.ProjectCarouselAdapter;
import com.renmetix.newsapp.news.projectCarousel.ProjectCarouselItemFragment;
import com.renmetix.newsapp.news.videoCarousel.CarouselItem;
import com.renmetix.newsapp.news.videoCarousel.VideoItemAdapter;
import com.verizon.ads.nativeplacement.NativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on news rows come to onClick through the tag set during binding, and clicks on native ads
 * go to nativeAdClickListener.
 */
public class NewsListAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final String TAG = "NewsListAdapter";
    /**
     * The constructor swaps this initial map for the caller's map, so the caller's iteration order
     * sets the section order and every change here lands in that same map.
     */
    private Map<Integer, List<FormatNewsModel>> newsListData = new LinkedHashMap<>();
    /**
     * Static, so it is shared by every adapter instance; binding a marquee row stops and drops it
     * before setPicMarquee builds a new one.
     */
    private static CarouselPagerAdapter mCarouselPagerAdapter;
    /**
     * Created once per adapter; each bind of a type 0 row reconfigures this same manager.
     */
    private VideoManager mVideoManager;
    private Context mContext;
    private NewsListFragment mNewsListFragment;
    /**
     * Sent as the event label when a news row is clicked.
     */
    private String newsCategoryName = "";

    /**
     * mContext ends up as the context passed in, read back from the weak reference right after it
     * is made.
     */
    public NewsListAdapter(Context context, Map<Integer, List<FormatNewsModel>> newsListData, String categoryName, NewsListFragment fragment) {
        WeakReference<Context> mContextWeak = new WeakReference<>(context);
        this.newsListData = newsListData;
        mNewsListFragment = fragment;
        newsCategoryName = categoryName;
        mContext = mContextWeak.get();
        mVideoManager = VideoManager.newInstance(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0: // live video
                holder = new LiveVideoViewHolder(mInflater.inflate(R.layout.youtube_live, parent, false));
                break;
            case 1: // second live
                holder = new SecondLiveViewHolder(mInflater.inflate(R.layout.item_list_second_live, parent, false));
                break;
            case 2: // second live, big layout
                holder = new SecondLiveBigViewHolder(mInflater.inflate(R.layout.item_second_live_big, parent, false));
                break;
            case 3: // picture marquee
                holder = new PicMarquee(mInflater.inflate(R.layout.item_pic_marquee_pager, parent, false));
                break;
            case 6: // news list item
                holder = new NewsListItem(mInflater.inflate(R.layout.item_news_list, parent, false));
                break;
            case 501: // native list ad
                holder = new NewsListADViewHolder(mInflater.inflate(R.layout.item_list_ad, parent, false));
                break;
            case 504: // native big ad
                holder = new NewsListItemBig(mInflater.inflate(R.layout.item_news_list_big, parent, false));
                break;
            case 500:
            case 503: // DFP / big ad
                holder = new NewsListBigAD(mInflater.inflate(R.layout.item_home_big_ad, parent, false));
                break;
            case 12: // video carousel
                holder = new CarouselItem(mInflater.inflate(R.layout.item_video_carouse_list, parent, false));
                break;
            case 13:
            case 14: // project / photo carousel
                holder = new CarouselItem(mInflater.inflate(R.layout.item_carouse_list, parent, false));
                break;
            case 502: // flurry list ad
                holder = new NewsListFlurryADViewHolder(mInflater.inflate(R.layout.item_list_flurry_ad, parent, false));
                break;
            case 505: // flurry big ad
                holder = new NewsListFlurryADViewHolder(mInflater.inflate(R.layout.item_big_flurry_ad, parent, false));
                break;
            case 5: // big news item
            default:
                holder = new NewsListItemBig(mInflater.inflate(R.layout.item_news_list_big, parent, false));
                break;
        }

        return holder;
    }

    /**
     * Walks down the getBaseContext chain until it reaches an Activity, so a wrapper around an
     * Activity yields that Activity. Null, or a context that is not a ContextWrapper, gives null.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem rebuilds the flattened list, so each bind takes one pass over all sections.
        final FormatNewsModel mFormatNewsModel = getItem(position);
        // The Activity found from mContext is passed on, or null if the context chain holds none.
        final ADUtil mADUtil = ADUtil.getInstance(getActivity(mContext));

        // The holder's view type equals the row's type, because getItemViewType reads it from the
        // row, so each cast below matches the model put in by the producer of that type.
        switch (holder.getItemViewType()) {
            case 0: {
                final OverAllInfoModel liveModel = (OverAllInfoModel) mFormatNewsModel.getItem();
                LiveVideoViewHolder liveVideoViewHolder = (LiveVideoViewHolder) holder;

                ViewGroup.LayoutParams params = liveVideoViewHolder.player_layout.getLayoutParams();
                // The player takes height divided by 3.36, truncated; a 2000 px tall phone gives
                // 2000 / 3.36 = 595.2, so 595 px.
                params.height = (int) (PhoneSizeUtil.getInstance(mContext).getPhoneHeight() / 3.36);

                String url = liveModel.getLiveVideoURL();
                DebugLog.d(TAG, url);
                // The one VideoManager gets this row's URL and cover image, and the same layout
                // serves as both the video view and the full-screen container.
                mVideoManager.setVideoUrl(url)
                        .setVideoFullScreenContainer(liveVideoViewHolder.player_layout)
                        .setCoverImage(liveModel.getLiveImgURL())
                        .setFragmentManager(mNewsListFragment.getChildFragmentManager())
                        .setVideoView(liveVideoViewHolder.player_layout);

                liveVideoViewHolder.tv_title.setText(liveModel.getTitle());
                liveVideoViewHolder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());

                // The title click logs an analytics event with the live title and URL, then opens
                // that URL.
                liveVideoViewHolder.tv_title.setOnClickListener(v -> {
                    GATrack.getInstance(mContext).trackEvent("首頁", "直播", liveModel.getTitle(), liveModel.getUrl());
                    IntentUtil.startUrl(liveModel.getUrl());
                });
                break;
            }
            case 1: {
                final OverAllInfoModel liveModel = (OverAllInfoModel) mFormatNewsModel.getItem();
                SecondLiveViewHolder viewHolder = (SecondLiveViewHolder) holder;
                viewHolder.text_news_view_title.setText(liveModel.getTitle());
                viewHolder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                viewHolder.text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
                // A fixed label replaces a date, since a live entry has none.
                viewHolder.text_news_view_date.setText("現正直播");
                SETNewsApplication.displayPic(liveModel.getLiveImgURL(), viewHolder.image_news_view_item);
                viewHolder.itemView.setOnClickListener(v -> IntentUtil.startUrl(liveModel.getUrl()));
                break;
            }
            case 2: {
                final OverAllInfoModel liveModel = (OverAllInfoModel) mFormatNewsModel.getItem();
                SecondLiveBigViewHolder viewHolder = (SecondLiveBigViewHolder) holder;
                viewHolder.text_news_view_title.setText(liveModel.getTitle());
                viewHolder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                viewHolder.text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
                SETNewsApplication.displayPic(liveModel.getLiveImgURL(), viewHolder.image_news_view_item);
                viewHolder.itemView.setOnClickListener(v -> IntentUtil.startUrl(liveModel.getUrl()));
                break;
            }
            case 6: {
                final BaseNewsModel newsModel = (BaseNewsModel) mFormatNewsModel.getItem();
                NewsListItem viewHolder = (NewsListItem) holder;
                SETNewsApplication.displayPic(newsModel.getPic(), viewHolder.image_news_view_item);

                viewHolder.text_news_view_title.setText(newsModel.getShortSlug());
                viewHolder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                viewHolder.text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
                viewHolder.text_news_view_date.setText(newsModel.getDate());

                // The tag carries the news model so the shared onClick can read it; onClick
                // requires a BaseNewsModel there.
                viewHolder.itemView.setOnClickListener(this);
                viewHolder.itemView.setTag(mFormatNewsModel.getItem());
                // The play icon shows only for news that has video, and is hidden otherwise, so a
                // recycled holder does not keep an old state.
                viewHolder.image_news_view_video.setVisibility(newsModel.isHasVideo() ? View.VISIBLE : View.GONE);
                break;
            }
            case 5: {
                final BaseNewsModel newsModel = (BaseNewsModel) mFormatNewsModel.getItem();
                NewsListItemBig viewHolder = (NewsListItemBig) holder;
                SETNewsApplication.displayPic(newsModel.getPic(), viewHolder.image_news_view_item);

                viewHolder.text_news_view_title.setText(newsModel.getShortSlug());
                viewHolder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                viewHolder.text_news_view_date.setText(newsModel.getDate());
                viewHolder.text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
                viewHolder.itemView.setOnClickListener(this);
                viewHolder.itemView.setTag(mFormatNewsModel.getItem());
                viewHolder.news_play_hint.setVisibility(newsModel.isHasVideo() ? View.VISIBLE : View.GONE);
                break;
            }

            case 3: {
                DebugLog.d(TAG, "NewsListEnum.PIC_MARQUEE");
                // setPicMarquee builds an adapter only when this field is null, so clearing it
                // here makes the new adapter take this row's data.
                if (mCarouselPagerAdapter != null) {
                    mCarouselPagerAdapter.stop();
                    mCarouselPagerAdapter = null;
                }

                PicMarquee viewHolder = (PicMarquee) holder;
                // Each news model is wrapped in BaseFormatTypeModel, the element type the carousel
                // adapter takes.
                ArrayList<BaseFormatTypeModel> formatMarqueeModels = new ArrayList<>();
                ArrayList<BaseNewsModel> ArrayModel = (ArrayList<BaseNewsModel>) mFormatNewsModel.getItem();
                for (BaseNewsModel model : ArrayModel) {
                    DebugLog.d(TAG, model.getTitle());
                    BaseFormatTypeModel formatModel = new BaseFormatTypeModel();
                    formatModel.setItem(model);
                    formatMarqueeModels.add(formatModel);
                }

                // Guarded because setPicMarquee uses the fragment's child fragment manager.
                if (mNewsListFragment.isAdded()) {
                    setPicMarquee(viewHolder, formatMarqueeModels, ArrayModel.size());
                }

                // The listener is set before getAD, so the reply reaches this row's marquee.
                if (mFormatNewsModel.getADModel() != null && mFormatNewsModel.getADModel().size() != 0) {
                    mADUtil.setADListener(new ADUtilListener() {
                        @Override
                        public void initNativeAD(ArrayList<FormatAdModel> adModels) {
                            DebugLog.d(TAG, "initNativeAD");

                            if (mNewsListFragment.isAdded()) {
                                for (FormatAdModel model : adModels) {
                                    BaseFormatTypeModel formatModel = new BaseFormatTypeModel();
                                    formatModel.setItem(model.getItem());
                                    // Ad positions are 1-based, so an ad at position 2 goes to
                                    // index 1. Each position must lie between 1 and the list's
                                    // current size plus one, or ArrayList.add throws.
                                    formatMarqueeModels.add(Integer.valueOf(model.getAdPosition()) - 1, formatModel);
                                }

                                // Dot count is the news count plus the larger of requested and
                                // returned ads; 5 news, 2 requested and 1 returned give 5 + 2 = 7
                                // dots.
                                int maxSize = (mFormatNewsModel.getADModel().size() > adModels.size()) ? mFormatNewsModel.getADModel().size() : adModels.size();
                                setPicMarquee(viewHolder, formatMarqueeModels, ArrayModel.size() + maxSize);
                            }
                        }
                    });
                    mADUtil.getAD(mFormatNewsModel.getADModel());
                }
                break;
            }

            case 14:
                // Raw list from the row, handed straight to the carousel adapter.
                ArrayList photoArrayModel = (ArrayList) mFormatNewsModel.getItem();
                CarouselItem photoViewHolder = (CarouselItem) holder;

                photoViewHolder.category_name.setText(mContext.getString(R.string.bb_photo));
                // "See more" switches the home screen's bottom tab to the photo section, only when
                // the host activity is HomePageActivity.
                photoViewHolder.see_more.setOnClickListener(v -> {
                    if (mNewsListFragment.getActivity() instanceof HomePageActivity) {
                        ((HomePageActivity) mNewsListFragment.getActivity()).selectBottomTab("bb_photo");
                    }
                });

                // The dot count comes from getSize, not straight from the list size.
                int size = getSize(photoArrayModel.size());
                PhotoCarouselAdapter mPhotoCarouselAdapter = new PhotoCarouselAdapter(mNewsListFragment.getChildFragmentManager(), photoArrayModel);
                photoViewHolder.viewPager.setAdapter(mPhotoCarouselAdapter);
                setTabDot(photoViewHolder.bottom_tabLayout, size);

                // These two listeners link the pager and the dots both ways: a swipe selects a tab
                // and a tab tap moves the pager.
                photoViewHolder.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(photoViewHolder.bottom_tabLayout));
                photoViewHolder.bottom_tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(photoViewHolder.viewPager));
                setTabLayoutWidth(photoViewHolder.bottom_tabLayout, mContext, mPhotoCarouselAdapter);
                break;
            case 13:
                ArrayList projectArrayModel = (ArrayList) mFormatNewsModel.getItem();
                CarouselItem projectViewHolder = (CarouselItem) holder;

                projectViewHolder.category_name.setText(mContext.getString(R.string.bb_project));
                // Same as the photo carousel, but the bottom tab opened is the project section.
                projectViewHolder.see_more.setOnClickListener(v -> {
                    if (mNewsListFragment.getActivity() instanceof HomePageActivity) {
                        ((HomePageActivity) mNewsListFragment.getActivity()).selectBottomTab("bb_project");
                    }
                });

                int projectSize = getSize(projectArrayModel.size());
                ProjectCarouselAdapter projectCarouselAdapter = new ProjectCarouselAdapter(mNewsListFragment.getChildFragmentManager(), projectArrayModel);
                projectViewHolder.viewPager.setAdapter(projectCarouselAdapter);
                setTabDot(projectViewHolder.bottom_tabLayout, projectSize);

                projectViewHolder.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(projectViewHolder.bottom_tabLayout));
                projectViewHolder.bottom_tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(projectViewHolder.viewPager));
                setTabLayoutWidth(projectViewHolder.bottom_tabLayout, mContext, projectCarouselAdapter);
                break;
            case 12:
                ArrayList videoArrayModel = (ArrayList) mFormatNewsModel.getItem();
                CarouselItem videoViewHolder = (CarouselItem) holder;

                videoViewHolder.category_name.setText(mContext.getText(R.string.bb_video));

                videoViewHolder.see_more.setOnClickListener(v -> {
                    if (mNewsListFragment.getActivity() instanceof HomePageActivity) {
                        ((HomePageActivity) mNewsListFragment.getActivity()).selectBottomTab("bb_video");
                    }
                });

                // The pager is cleared before the new adapter is set.
                videoViewHolder.viewPager.setAdapter(null);
                VideoItemAdapter videoItemAdapter = new VideoItemAdapter(mNewsListFragment.getChildFragmentManager(), videoArrayModel);
                videoViewHolder.viewPager.setAdapter(videoItemAdapter);

                // The dimension in pixels is divided by density, giving back roughly the dp number
                // as pixels; 30dp at density 3 is 90 px, so 90 / 3 = 30 px.
                int pageMargin = (int) (mContext.getResources().getDimension(R.dimen._30dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density);
                videoViewHolder.viewPager.setPageMargin(pageMargin);

                // Unlike the photo and project carousels, the dot count is the raw list size.
                setTabDot(videoViewHolder.bottom_tabLayout, videoArrayModel.size());
                // One less than the page count keeps every page alive; 5 videos give a limit of 4.
                // ViewPager raises values below 1 to 1, so one or zero videos still work.
                videoViewHolder.viewPager.setOffscreenPageLimit(videoItemAdapter.getCount() - 1);

                videoViewHolder.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(videoViewHolder.bottom_tabLayout));
                videoViewHolder.bottom_tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(videoViewHolder.viewPager));

                RelativeLayout.LayoutParams paramTab = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Converts 15dp to pixels in integer math; 480 dpi gives 480 * 15 / 160 = 45 px.
                paramTab.leftMargin = PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().densityDpi * 15 / 160;
                paramTab.rightMargin = PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().densityDpi * 15 / 160;

                videoViewHolder.viewPager.setLayoutParams(paramTab);
                setTabLayoutWidth(videoViewHolder.bottom_tabLayout, mContext, videoItemAdapter);
                // The tab strip scrolls back to the start after 100 ms, once layout has had a
                // chance to run.
                HandlerUtil.startDelay(() -> videoViewHolder.bottom_tabLayout.scrollTo(0, 0), 100);
                break;
            case 501: {
                DebugLog.d(TAG, "NATIVE_LIST_AD");
                NewsListADViewHolder viewHolder = (NewsListADViewHolder) holder;
                // The click handler reads this model back from the tag, so both must be set
                // together.
                final ADCodeModel adCodeModel = (ADCodeModel) mFormatNewsModel.getItem();
                SETNewsApplication.displayPic(adCodeModel.getImgUrl(), viewHolder.native_ad);

                viewHolder.text_ad_title.setText(adCodeModel.getText());
                viewHolder.text_ad_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                viewHolder.text_sponsor.setText(adCodeModel.getSponsor());
                viewHolder.itemView.setTag(adCodeModel);
                viewHolder.itemView.setOnClickListener(nativeAdClickListener);
                break;
            }
            case 504: {
                DebugLog.d(TAG, "NATIVE_BIG_AD");
                NewsListItemBig viewHolder = (NewsListItemBig) holder;
                final ADCodeModel adCodeModel = (ADCodeModel) mFormatNewsModel.getItem();
                SETNewsApplication.displayPic(adCodeModel.getImgUrl(), viewHolder.image_news_view_item);

                viewHolder.text_news_view_title.setText(adCodeModel.getText());
                viewHolder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                // The big news layout is reused for this ad, so its date line shows the sponsor.
                viewHolder.text_news_view_date.setText(adCodeModel.getSponsor());
                viewHolder.itemView.setTag(adCodeModel);
                viewHolder.itemView.setOnClickListener(nativeAdClickListener);
                break;
            }
            case 500:
            case 503: {
                DebugLog.d(TAG, "DFP_AD");
                final NewsListBigAD bigAD = (NewsListBigAD) holder;
                final ADModel mAdModel = (ADModel) mFormatNewsModel.getItem();
                // The DFP view comes back through the listener, and a failure removes this row
                // from the list.
                mADUtil.getDFP(mAdModel, new ADUtilListener() {
                    @Override
                    public void initDFPAD(PublisherAdView publisherAdView) {
                        // A view already in the slot is kept; otherwise the ad view is moved here,
                        // and it is first detached from any old parent because a View can have
                        // only one parent.
                        if (!(bigAD.ad_layout.getChildAt(0) instanceof PublisherAdView)) {
                            if (publisherAdView.getParent() != null) {
                                ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
                            }

                            bigAD.ad_layout.removeAllViews();
                            bigAD.ad_layout.addView(publisherAdView);
                        }
                    }

                    @Override
                    public void DFPADFail() {
                        // On failure the row is removed from the section keyed by the ad model's
                        // type, if that section exists, at the place it holds now.
                        if (newsListData.get(mAdModel.getType()) != null) {
                            // The index is taken before removing, since the row is gone from the
                            // flattened list afterwards. The removal is notified only if the
                            // section really held this row.
                            int removedPosition = getFormatNewsModelList().indexOf(mFormatNewsModel);
                            if (newsListData.get(mAdModel.getType()).remove(mFormatNewsModel)) {
                                notifyItemRemoved(removedPosition);
                            }
                        }
                    }
                });
                break;
            }
            case 502:
            case 505: {
                DebugLog.d(TAG, "FLURRY_LIST_AD");
                NewsListFlurryADViewHolder viewHolder = (NewsListFlurryADViewHolder) holder;
                // The NativeAd fills the views in parseAssets; the sponsor line is made visible
                // first, as a recycled holder may have it hidden.
                NativeAd ad = (NativeAd) mFormatNewsModel.getItem();
                viewHolder.ad_sponsor.setVisibility(View.VISIBLE);

                viewHolder.text_ad_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
                parseAssets(ad, viewHolder);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Sum of all section sizes, equal to the flattened list's length.
        int count = 0;
        for (Map.Entry<Integer, List<FormatNewsModel>> entry : newsListData.entrySet()) {
            count += entry.getValue().size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getFormatNewsModelList().get(position).getType();
    }

    public FormatNewsModel getItem(int position) {
        return getFormatNewsModelList().get(position);
    }

    /**
     * A new list is built on every call in the map's iteration order, so each position lookup or
     * indexOf costs a pass over all rows.
     */
    private ArrayList<FormatNewsModel> getFormatNewsModelList() {
        ArrayList<FormatNewsModel> allNewsListData = new ArrayList<>();

        for (Map.Entry<Integer, List<FormatNewsModel>> entry : newsListData.entrySet()) {
            allNewsListData.addAll(entry.getValue());
        }

        return allNewsListData;
    }

    /**
     * New rows go only to section 15; if that section is missing they are dropped, but a full
     * refresh still happens.
     */
    public void loadMore(List<FormatNewsModel> list) {
        if (newsListData.get(15) != null) {
            newsListData.get(15).addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * The held map's contents are replaced, not the map itself.
     */
    public void setNewsListData(Map<Integer, List<FormatNewsModel>> ArrayList) {
        newsListData.clear();
        newsListData.putAll(ArrayList);
        notifyDataSetChanged();
    }

    /**
     * Synchronized so calls on this adapter don't interleave their inserts. Positions must be
     * numeric or parseInt throws.
     */
    public synchronized void setAdData(ArrayList<FormatAdModel> arrayList) {
        // 先做小到大排序
        Collections.sort(arrayList, (o1, o2) -> Integer.parseInt(o1.getAdPosition()) - Integer.parseInt(o2.getAdPosition()));

        boolean bFlag = false;

        for (FormatAdModel ad : arrayList) {
            FormatNewsModel formatNewsModel = new FormatNewsModel();
            formatNewsModel.setType(ad.getType());
            formatNewsModel.setItem(ad.getItem());

            // Positions are 1-based; a value of 0 or less makes data.get below throw.
            int newsPosition = Integer.parseInt(ad.getAdPosition());

            List<FormatNewsModel> data = newsListData.get(ad.getArrayType());

            // Ads for a missing or empty section are skipped.
            if (data != null) {
                if (data.size() != 0) {
                    // If the slot already holds a row of this ad's type, the batch is taken as
                    // applied and the method returns, leaving any later ads unprocessed.
                    if (newsPosition <= data.size() && data.get(newsPosition - 1).getType() == ad.getType()) {
                        DebugLog.d(TAG, "Already Add ad");
                        return;
                    }

                    // In a batch, only the first ad whose position lies past the end is appended
                    // to the section's end.
                    if (newsPosition > data.size()) {
                        // only the first ad past the end of the list is appended
                        if (!bFlag) {
                            bFlag = true;
                            data.add(formatNewsModel);
                            notifyItemInserted(getFormatNewsModelList().indexOf(formatNewsModel));
                        }
                    } else {
                        data.add(newsPosition - 1, formatNewsModel);
                        // The flattened index of the new row is looked up after inserting, so the
                        // notice points to its place across all sections.
                        notifyItemInserted(getFormatNewsModelList().indexOf(formatNewsModel));
                    }
                }
            }
        }
    }

    /**
     * Called by the owner when the list is shown, to pass the event to the VideoManager.
     */
    public void onVisible() {
        if (mVideoManager != null) {
            mVideoManager.onVisible();
        }
    }

    public void onInVisible() {
        if (mVideoManager != null) {
            mVideoManager.onInVisible();
        }
    }

    /**
     * Stops the video, then removes the project and photo carousel fragments from the child
     * fragment manager. commitAllowingStateLoss lets this run after state has been saved.
     */
    public void onDestroy() {
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
        }

        for (Fragment fragment : mNewsListFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ProjectCarouselItemFragment || fragment instanceof PhotoCarouselItemFragment) {
                mNewsListFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Sections 0 and 1 must exist, or clear throws. The first entry becomes the single type 0 row
     * in section 0, and the rest go to section 1.
     */
    public void setLive(ArrayList<OverAllInfoModel> liveData) {
        DebugLog.d(TAG, "setLive");
        newsListData.get(0).clear();
        newsListData.get(1).clear();

        for (int i = 0; i < liveData.size(); i++) {
            FormatNewsModel model = new FormatNewsModel();
            if (i == 0) {
                model.setType(0);
                model.setItem(liveData.get(i));
                newsListData.get(0).add(model);
            } else {
                // Layout size setting 1 picks the big live row type 2, any other value type 1;
                // three entries with setting 1 give one type 0 row and two type 2 rows. An empty
                // list just clears both sections.
                if (SharedPreferenceUtil.newInstance(mContext, "Setting").getLayoutSize() == 1) {
                    model.setType(2);
                } else {
                    model.setType(1);
                }
                model.setItem(liveData.get(i));
                newsListData.get(1).add(model);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is set only by type 5 and 6 binds, so only news rows may use this listener.
        BaseNewsModel tag = (BaseNewsModel) v.getTag();
        // The opened page gets the IDs of every news row in list order, along with the clicked
        // URL.
        ArrayList<Integer> newsIDs = getNewsIDs();
        GATrack.getInstance(mContext).trackEvent("首頁", newsCategoryName, tag.getTitle(), tag.getUrl());
        IntentUtil.startUrl(tag.getUrl(), newsIDs);
    }

    private ArrayList<Integer> getNewsIDs() {
        ArrayList<Integer> newsIDs = new ArrayList<>();
        for (FormatNewsModel model : getFormatNewsModelList()) {
            // Only news row types 5 and 6 are counted; live rows, carousels and ads are skipped.
            if (model.getType() == 6 || model.getType() == 5) {
                newsIDs.add(Integer.valueOf(((BaseNewsModel) model.getItem()).getNewsID()));
            }
        }

        return newsIDs;
    }

    private void setPicMarquee(PicMarquee holder, ArrayList<BaseFormatTypeModel> formatMarqueeModels, int tabSize) {
        // An existing adapter is reused; case 3 clears the field first so a fresh bind builds a
        // new one.
        if (mCarouselPagerAdapter == null) {
            mCarouselPagerAdapter = new CarouselPagerAdapter(mNewsListFragment.getChildFragmentManager(), formatMarqueeModels, holder.mViewPager, holder.bottom_tabLayout);
        }
        holder.mViewPager.setAdapter(mCarouselPagerAdapter);
        holder.mViewPager.addOnPageChangeListener(mCarouselPagerAdapter);

        // The pager starts on page index 1, not 0.
        holder.mViewPager.setCurrentItem(1);
        // The offscreen limit is the number of models plus 2.
        holder.mViewPager.setOffscreenPageLimit(formatMarqueeModels.size() + 2);
        holder.mViewPager.setPageTransformer(false, new ZoomOutTransformation());

        holder.icon_pic_marquee_left.setVisibility(View.VISIBLE);
        holder.icon_pic_marquee_right.setVisibility(View.VISIBLE);
        // The dot count is tabSize, passed by the caller, not the size of the model list.
        setTabDot(holder.bottom_tabLayout, tabSize);

        holder.mViewPager.addOnPageChangeListener(mCarouselPagerAdapter);
        holder.bottom_tabLayout.addOnTabSelectedListener(mCarouselPagerAdapter);
    }

    /**
     * The tag must hold the ADCodeModel set during binding; its URL opens together with its text.
     */
    private View.OnClickListener nativeAdClickListener = v -> {
        ADCodeModel adCodeModel = (ADCodeModel) v.getTag();
        IntentUtil.startUrl(adCodeModel.getUrl(), adCodeModel.getText());
    };
}
