/*
 * Renders one news article as a RecyclerView list whose rows come from a map of groups, each group
 * a list of FormatNewsDetailModel rows keyed by an integer group id. Every adapter position is
 * found by flattening the groups in the map's iteration order, so getItemCount, getItemViewType
 * and onBindViewHolder all read the same flattened sequence, and a row's type picks both the
 * layout built in onCreateViewHolder and the binding branch. After construction, setAd, setTitleAd
 * and setContentAd splice ad rows into groups and removeCoin empties the coin group, and they
 * notify the flattened positions they change. Video rows create a player manager that
 * autoPlayVideo starts once the host fragment is resumed and visible, and the coin row calls back
 * to the host through CoinInterFace after a login check and a 500 ms click debounce. onDestroy is
 * meant to come last, since it clears the fragment that carousel binding and autoplay depend on.
 */
package com.renmetix.newsapp.newsDetail;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.app.settools.api.BaseApiService;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.Custom.adapter.BaseAdapter;
import com.renmetix.newsapp.custom.video.VideoManager;
import com.renmetix.newsapp.homePage.Model.ADCodeModel;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.member.activity.MemberCenterActivity;
import com.renmetix.newsapp.news.Adapter.NewsListADViewHolder;
import com.renmetix.newsapp.news.Adapter.NewsListBigAD;
import com.renmetix.newsapp.news.Adapter.NewsListFlurryADViewHolder;
import com.renmetix.newsapp.news.Adapter.NewsListItem;
import com.renmetix.newsapp.news.Model.FormatNewsDetailModel;
import com.renmetix.newsapp.news.photoCarousel.PhotoCarouselAdapter;
import com.renmetix.newsapp.news.photoCarousel.PhotoCarouselItemFragment;
import com.renmetix.newsapp.news.projectCarousel.ProjectCarouselAdapter;
import com.renmetix.newsapp.news.projectCarousel.ProjectCarouselItemFragment;
import com.renmetix.newsapp.news.videoCarousel.CarouselItem;
import com.renmetix.newsapp.newsDetail.Model.NewsDetailExtendNewsModel;
import com.renmetix.newsapp.newsDetail.ViewHolder.BottomLogo;
import com.renmetix.newsapp.newsDetail.ViewHolder.CoinViewHolder;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailCategoryTitle;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailImage;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailImg;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailNewsTitle;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailOnlineTime;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailText;
import com.renmetix.newsapp.newsDetail.ViewHolder.NewsDetailVideo;
import com.renmetix.newsapp.newsDetail.ViewHolder.VideoPlayer;
import com.renmetix.newsapp.pictureSeries.Model.PhotoContentModel;
import com.renmetix.newsapp.pictureSeries.PhotoContentActivity;
import com.renmetix.newsapp.videomanager.VideoPrepareInterFace;
import com.verizon.ads.nativeplacement.NativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseAdapter, from which setTabDot, getSize and setTabLayoutWidth are inherited for the
 * carousel rows, and implements VideoPrepareInterFace so a video manager can report readiness
 * through onVideoPrepare.
 */
public class NewsDetailAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements VideoPrepareInterFace {

    /**
     * Implemented by the host to run the coin reward action; invoked from coinLoginOnclickAction
     * after the coin has been swapped for a progress bar, and showCoin puts the coin back
     * afterwards.
     */
    public interface CoinInterFace {
        void onCoinClick();
    }

    private static final String TAG = "NewsDetailAdapter";

    /**
     * Used for resources, preferences, analytics, the coin image, and for finding the hosting
     * Activity through getActivity.
     */
    private final Context mContext;

    /**
     * Host fragment: its child FragmentManager backs the carousel pagers and its lifecycle state
     * gates autoplay. onDestroy sets it to null.
     */
    private NewsDetailFragment mFragment;
    private final CoinInterFace mCoinInterFace;
    /**
     * Read on every bind to choose the bottom margin of body text rows (type 11).
     */
    private final SharedPreferenceUtil fontSizeSharedPreference;
    /**
     * Handed to every video manager created for a video row.
     */
    private final NewsDetailFragment.StopNewsRecyclerviewScrolling stopNewsRecyclerviewScrolling;
    private final int newsId;

    /*
     * mNewsDetailList: 依 arrayType 分組的 FormatNewsDetailModel
     * */
    private Map<Integer, List<FormatNewsDetailModel>> mNewsDetailList = new LinkedHashMap<>();

    /**
     * Last coin holder bound, so clickCoin and showCoin can reach the coin outside a bind; null
     * until a type 100 row has been bound.
     */
    private CoinViewHolder mCoinViewHolder;
    /**
     * Only read by onVisible, onInVisible and onDestroy, all of which skip it while it is null.
     */
    private VideoManager mVideoManager;
    /**
     * Manager of the most recently bound video row (type 0 or 1); each such bind replaces it, and
     * autoPlayVideo and the player button listeners act on whichever instance is current when they
     * run.
     */
    public com.renmetix.newsapp.videomanager.VideoManager videoManager;
    /**
     * Time in milliseconds of the last accepted coin click; 0 means no click has been accepted
     * yet.
     */
    private long coinLastClickTime = 0L;

    /**
     * The given map is stored as is, not copied, so the caller and later calls such as setAd and
     * removeCoin change the same group lists; its iteration order becomes the row order.
     */
    public NewsDetailAdapter(Context context, Map<Integer, List<FormatNewsDetailModel>> newsData,
                             NewsDetailFragment fragment, CoinInterFace coinInterFace, int newsID,
                             NewsDetailFragment.StopNewsRecyclerviewScrolling stopNewsRecyclerviewScrolling) {
        mContext = new WeakReference<>(context).get();
        this.mNewsDetailList = newsData;
        mFragment = fragment;
        mCoinInterFace = coinInterFace;
        this.stopNewsRecyclerviewScrolling = stopNewsRecyclerviewScrolling;
        fontSizeSharedPreference = SharedPreferenceUtil.newInstance(mContext);
        this.newsId = newsID;
    }

    /**
     * Several types share a layout: 0 and 1 the video player, 3, 5 and 7 the related news item, 4
     * and 6 the carousel, and 500 and 503 the big banner ad, while 11 and 12 both use a
     * NewsDetailText holder over different layouts. Any type not listed falls back to the image
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            // 影片播放器
            case 0:
            case 1:
                view = inflater.inflate(R.layout.item_video_player, parent, false);
                holder = new VideoPlayer(view);
                break;
            // 關聯新聞
            case 3:
            case 5:
            case 7:
                view = inflater.inflate(R.layout.item_news_list, parent, false);
                holder = new NewsListItem(view);
                break;
            // 輪播
            case 6:
            case 4:
                view = inflater.inflate(R.layout.item_news_detail_carouse_list, parent, false);
                holder = new CarouselItem(view);
                break;
            case 51:
                view = inflater.inflate(R.layout.item_news_detail_title, parent, false);
                holder = new NewsDetailNewsTitle(view);
                break;
            case 8:
                view = inflater.inflate(R.layout.item_news_detail_categort_title, parent, false);
                holder = new NewsDetailCategoryTitle(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_news_detail_img, parent, false);
                holder = new NewsDetailImg(view);
                break;
            case 64:
                view = inflater.inflate(R.layout.item_news_detail_bottom_logo, parent, false);
                holder = new BottomLogo(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.item_news_detail_text, parent, false);
                holder = new NewsDetailText(view);
                break;
            case 13:
                view = inflater.inflate(R.layout.item_news_detail_video, parent, false);
                holder = new NewsDetailVideo(view);
                break;
            case 14:
                view = inflater.inflate(R.layout.item_news_detail_image_view_holder, parent, false);
                holder = new NewsDetailImage(view);
                break;
            case 12:
                view = inflater.inflate(R.layout.item_news_detail_image_describe, parent, false);
                holder = new NewsDetailText(view);
                break;
            case 100:
                view = inflater.inflate(R.layout.item_coin, parent, false);
                holder = new CoinViewHolder(view);
                break;
            // 廣告
            case 500:
            case 503:
                view = inflater.inflate(R.layout.item_home_big_ad, parent, false);
                holder = new NewsListBigAD(view);
                break;
            case 501:
                view = inflater.inflate(R.layout.item_list_ad, parent, false);
                holder = new NewsListADViewHolder(view);
                break;
            case 502:
                view = inflater.inflate(R.layout.item_list_flurry_ad, parent, false);
                holder = new NewsListFlurryADViewHolder(view);
                break;
            case 504:
                view = inflater.inflate(R.layout.item_big_flurry_ad, parent, false);
                holder = new NewsListFlurryADViewHolder(view);
                break;
            case 15:
                view = inflater.inflate(R.layout.item_news_detail_onlinetime, parent, false);
                holder = new NewsDetailOnlineTime(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_news_detail_img, parent, false);
                holder = new NewsDetailImg(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read per bind so a changed setting applies to rows bound afterwards; only the body text
        // branch uses it.
        int fontSizeType = fontSizeSharedPreference.getFontSize();
        // Payload of the row, whose runtime class depends on the type: a String for text, title,
        // time and image rows, an ADModel or ADCodeModel for ads, a NativeAd for the flurry list
        // ad and a list for carousels.
        Object itemObject = getItem(position);

        switch (holder.getItemViewType()) {

            // 影片顯示
            case 0:
            case 1:

                // A new video manager is built on every bind of a video row; the row item is the
                // video URL and getM3u8Ad supplies an optional ad stream URL.
                VideoPlayer vVideoPlayer = (VideoPlayer) holder;
                FormatNewsDetailModel formatNewsDetailModel =
                        getFormatNewsModelList().get(position);

                String videoUrl = (String) formatNewsDetailModel.getItem();
                String m3u8AdUrl = formatNewsDetailModel.getM3u8Ad();

                // Falls back to a YouTube thumbnail built from the video URL when the row has no
                // image.
                String thumbnailUrl =
                        inspectImgUrl(formatNewsDetailModel.getImg(), videoUrl);

                // Passing this as the prepare listener routes readiness back to onVideoPrepare and
                // from there to autoPlayVideo.
                videoManager = new com.renmetix.newsapp.videomanager.VideoManager(getActivity(mContext), videoUrl, m3u8AdUrl,
                        vVideoPlayer.player_layout, thumbnailUrl, this, stopNewsRecyclerviewScrolling);
                // The button listeners read the field videoManager when clicked, so they control
                // the manager just created only until another video row is bound.
                setListener(vVideoPlayer);

                break;
            case 2:
                NewsDetailImg newsDetailImg = (NewsDetailImg) holder;
                String imgUrl = (String) itemObject;

                // Type 2 carries a plain image URL.
                SETNewsApplication.displayPic(imgUrl, newsDetailImg.news_img);
                break;
            case 3:
            case 7:
            case 5:
                // 其他關聯
                NewsListItem newsListItem = (NewsListItem) holder;

                // Related news rows hold a NewsDetailExtendNewsModel; the picture URL is built
                // from its image file name and image ID.
                NewsDetailExtendNewsModel newsNewsModel = (NewsDetailExtendNewsModel) itemObject;

                SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(newsNewsModel.getImageFile(),
                        newsNewsModel.getImageID()), newsListItem.image_news_view_item);
                newsListItem.text_news_view_date.setText(newsNewsModel.getOnlineTime());
                newsListItem.text_news_view_date.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListSubTitleSize());
                newsListItem.text_news_view_title.setText(newsNewsModel.getShortSlug());
                newsListItem.text_news_view_title.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListTitleSize());
                newsListItem.image_news_view_video.setVisibility(newsNewsModel.isHasVideo() ? View.VISIBLE : View.GONE);
                newsListItem.itemView.setTag(holder.getItemViewType());
                // On click, the group belonging to the clicked row's type is read (3 reads group
                // 55, 5 reads group 59, 7 reads group 63), a GA event is logged with the slug and
                // URL, and the article opens with the news IDs of its group. Example: a type 5 row
                // reads group 59, keeps the rows of type 3, 5 or 7, and passes their IDs in group
                // order along with the clicked URL.
                newsListItem.itemView.setOnClickListener(v -> {
                    List<FormatNewsDetailModel> typeList = new ArrayList<>();
                    ArrayList<NewsDetailExtendNewsModel> relatedSetNewsList = new ArrayList<>();
                    switch (holder.getItemViewType()) {
                        case 5:
                            typeList = mNewsDetailList.get(59);
                            GATrack.getInstance(mContext).trackEvent(
                                    "\u65b0\u805e\u5167\u9801", "\u53ef\u80fd\u559c\u611b",
                                    newsNewsModel.getShortSlug(), newsNewsModel.getUrl());
                            break;
                        case 7:
                            typeList = mNewsDetailList.get(63);
                            GATrack.getInstance(mContext).trackEvent(
                                    "\u65b0\u805e\u5167\u9801", "\u71b1\u9580\u65b0\u805e",
                                    newsNewsModel.getShortSlug(), newsNewsModel.getUrl());
                            break;
                        case 3:
                            typeList = mNewsDetailList.get(55);
                            GATrack.getInstance(mContext).trackEvent(
                                    "\u65b0\u805e\u5167\u9801", "\u5ef6\u4f38\u95b1\u8b80",
                                    newsNewsModel.getShortSlug(), newsNewsModel.getUrl());
                            break;
                    }

                    // Filtering by type leaves out ad or other rows spliced into the group, since
                    // the cast below holds only for related news rows.
                    for (FormatNewsDetailModel formatNewsDetailModel1 : typeList) {
                        if (formatNewsDetailModel1.getType() == 3
                                || formatNewsDetailModel1.getType() == 5
                                || formatNewsDetailModel1.getType() == 7) {
                            relatedSetNewsList.add((NewsDetailExtendNewsModel) formatNewsDetailModel1.getItem());
                        }
                    }

                    // The ID list keeps group order, one entry per related row, the clicked one
                    // included.
                    IntentUtil.startUrl(newsNewsModel.getUrl(), getIDs(relatedSetNewsList));
                });
                break;
            // Headline row; getNewsTitle searches for this same type to title the YouTube screen.
            case 51:
                NewsDetailNewsTitle newsDetailNewsTitle = (NewsDetailNewsTitle) holder;
                newsDetailNewsTitle.news_detail_title.setText((String) itemObject);
                newsDetailNewsTitle.news_detail_title.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsDetailTitleSize());
                break;
            // Section heading; the item is the heading text.
            case 8:
                NewsDetailCategoryTitle newsDetailCategoryTitle = (NewsDetailCategoryTitle) holder;
                String title = (String) itemObject;
                newsDetailCategoryTitle.title.setText(title);
                break;
            // Publish time text, sized with the detail subtitle size.
            case 15:
                NewsDetailOnlineTime newsDetailOnlineTime = (NewsDetailOnlineTime) holder;
                newsDetailOnlineTime.onlineTimeTV.setText((String) itemObject);
                newsDetailOnlineTime.onlineTimeTV.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsDetailSubTitleSize());
                break;
            // Carousel rows: 6 shows photos through PhotoCarouselAdapter under a fixed photo
            // heading with the see-more link hidden, 4 shows projects through
            // ProjectCarouselAdapter; the item is the list of entries.
            case 6:
            case 4:
                ArrayList data;
                CarouselItem carouselItem = (CarouselItem) holder;

                // A holder that already has tabs keeps its existing setup, so pager, dots and
                // listeners are attached once per holder; each rebind without this check would add
                // another pair of page and tab listeners.
                if (carouselItem.bottom_tabLayout.getTabCount() == 0) {
                    carouselItem.title_layout.setVisibility(View.GONE);
                    PagerAdapter pagerAdapter;
                    int tabCount;

                    if (holder.getItemViewType() == 6) {
                        carouselItem.category_name.setText(
                                carouselItem.itemView.getContext().getString(R.string.bb_photo));
                        carouselItem.see_more.setVisibility(View.GONE);
                        data = (ArrayList) getItem(position);
                        // The dot count comes from getSize applied to the entry count rather than
                        // from the count itself.
                        tabCount = getSize(data.size());
                        pagerAdapter = new PhotoCarouselAdapter(mFragment.getChildFragmentManager(),
                                data);
                    } else {
                        data = (ArrayList) getItem(position);
                        tabCount = getSize(data.size());
                        pagerAdapter = new ProjectCarouselAdapter(mFragment.getChildFragmentManager(),
                                data);
                    }

                    // The pager's fragments live in the host fragment's child FragmentManager,
                    // which onDestroy clears of carousel fragments.
                    carouselItem.viewPager.setAdapter(pagerAdapter);
                    setTabDot(carouselItem.bottom_tabLayout, tabCount);

                    // The two listeners keep dots and pager in step both ways: swiping selects the
                    // matching tab, and tapping a tab moves the pager.
                    carouselItem.viewPager.addOnPageChangeListener(
                            new TabLayout.TabLayoutOnPageChangeListener(carouselItem.bottom_tabLayout));
                    carouselItem.bottom_tabLayout.addOnTabSelectedListener(
                            new TabLayout.ViewPagerOnTabSelectedListener(carouselItem.viewPager));
                    setTabLayoutWidth(carouselItem.bottom_tabLayout,
                            carouselItem.itemView.getContext(), pagerAdapter);
                }
                break;
            // Shows a fixed drawable; the row item is not read.
            case 64:
                BottomLogo bottomLogo = (BottomLogo) holder;
                bottomLogo.mNewsFullImageView.setImageResource(R.drawable.item_news_detail_bottom_logo);
                break;
            // Body text. Its bottom margin grows with the saved font size setting: 0 uses the 10dp
            // dimension, 1 and any unknown value 20dp, 2 40dp, 3 60dp.
            case 11:
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                float newsContentDot;

                // getDimension returns pixels and dividing by density turns that back into the dp
                // number, which is then set as a pixel margin: the 20dp dimension on a density 3
                // screen gives 60 / 3 = 20, so the margin is 20 px.
                switch (fontSizeType) {
                    case 0:
                        newsContentDot = mContext.getResources().getDimension(R.dimen._10dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density;
                        break;
                    case 1:
                        newsContentDot = mContext.getResources().getDimension(R.dimen._20dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density;
                        break;
                    case 2:
                        newsContentDot = mContext.getResources().getDimension(R.dimen._40dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density;
                        break;
                    case 3:
                        newsContentDot = mContext.getResources().getDimension(R.dimen._60dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density;
                        break;
                    default:
                        newsContentDot = mContext.getResources().getDimension(R.dimen._20dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density;
                        break;
                }

                layoutParams.bottomMargin = (int) newsContentDot;
                NewsDetailText newsDetailText = (NewsDetailText) holder;
                String textString = (String) itemObject;
                newsDetailText.news_detail_text.setText(textString);
                newsDetailText.news_detail_text.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsDetailContentSize());
                newsDetailText.news_detail_text.setLayoutParams(layoutParams);

                // Given the same string that was just set, so UrlUtil can treat the links inside
                // it.
                UrlUtil.getInstance().setTextInterceptHyperLink(newsDetailText.news_detail_text, textString);
                break;
            // Image caption. The bottom margin is 20 dp in pixels (40 px at density 2), or 0 when
            // the caption contains ▼. The existing params are changed in place, and the cast
            // requires the text view's parent to be a LinearLayout.
            case 12:
                NewsDetailText newsDetailTextImgDescribe = (NewsDetailText) holder;
                String describeStr = (String) itemObject;
                float describeDot = PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density * 20;
                int marginBottomInt = describeStr.contains("▼") ? 0 : (int) describeDot;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newsDetailTextImgDescribe.news_detail_text.getLayoutParams();
                params.setMargins(0, 0, 0, marginBottomInt);
                newsDetailTextImgDescribe.news_detail_text.setText(describeStr);
                newsDetailTextImgDescribe.news_detail_text.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsDetailDescribeSize());
                break;
            // YouTube row: the item is the video URL and getImg its thumbnail. A click extracts
            // the YouTube ID and opens YoutubeVideoActivity titled with the headline row's text.
            case 13:
                FormatNewsDetailModel newsVideoModel = getFormatNewsModelList().get(position);

                NewsDetailVideo newsDetailVideo = (NewsDetailVideo) holder;
                SETNewsApplication.displayPic(newsVideoModel.getImg(), newsDetailVideo.news_detail_video);
                newsDetailVideo.itemView.setOnClickListener(view -> {
                    String youtubeId = UrlUtil.getInstance().getYoutubeID((String) newsVideoModel.getItem());
                    String newsTitle = getNewsTitle();
                    Bundle bundle = YoutubeVideoActivity.getYoutubeActivityBundle(newsTitle, youtubeId);
                    DebugLog.d(TAG, youtubeId);
                    IntentUtil.startIntent(YoutubeVideoActivity.class, bundle);
                });
                break;
            // Inline article image. A click opens the photo viewer with every type 14 image of the
            // article in row order, plus the clicked image's URL.
            case 14:
                NewsDetailImage newsDetailImage = (NewsDetailImage) holder;
                String url = (String) itemObject;
                SETNewsApplication.displayPic(url, newsDetailImage.news_detail_image);
                newsDetailImage.itemView.setOnClickListener(view -> {
                    IntentUtil.startIntent(PhotoContentActivity.class,
                            PhotoContentActivity.getPicContentBundle(
                                    getPicContentModel(), (String) itemObject));
                });
                break;
            // Banner ad. The ADModel's type is also the key of the group the failure handler
            // removes the row from.
            case 500:
            case 503:
                // banner 大尺寸廣告
                DebugLog.d(TAG, "DFP_BIG_AD");
                NewsListBigAD newsListBigAD = (NewsListBigAD) holder;
                ADModel dfpBigADModel = (ADModel) itemObject;
                // The row as bound; by the time a load fails, rows may have moved.
                FormatNewsDetailModel adRow = getFormatNewsModelList().get(position);

                // ad_layout 尚無子 view 時才載入廣告
                if (newsListBigAD.ad_layout.getChildCount() == 0) {
                    // Runs only when ad_layout has no child yet, so a rebind of a holder that
                    // already shows an ad keeps that ad instead of requesting another.
                    ADUtilListener listener = new ADUtilListener() {
                        @Override
                        public void initDFPAD(PublisherAdView adView) {
                            // A view can have only one parent and addView throws if it already has
                            // one, so the ad view is detached from any earlier layout first.
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }

                            // Clearing first keeps at most one ad view in this layout.
                            newsListBigAD.ad_layout.removeAllViews();
                            newsListBigAD.ad_layout.addView(adView);
                        }

                        @Override
                        public void DFPADFail() {
                            // On failure, the ad row is removed from the group keyed by the ad
                            // model's type, at the place it holds now. List.remove(Object) does
                            // nothing if that row is not in the group.
                            if (mNewsDetailList.get(dfpBigADModel.getType()) != null) {
                                List<FormatNewsDetailModel> formatNewsDetailModels =
                                        mNewsDetailList.get(dfpBigADModel.getType());
                                // The index is taken before removal, from the flattened list, so
                                // the notification names the row's place at that moment; nothing
                                // is notified when remove reports the row was not found.
                                int removedPosition = getFormatNewsModelList().indexOf(adRow);
                                if (formatNewsDetailModels.remove(adRow)) {
                                    notifyItemRemoved(removedPosition);
                                }
                            }

                        }
                    };
                    // ADUtil is given the Activity unwrapped from the stored context.
                    ADUtil.getInstance(getActivity(mContext)).getDFP(dfpBigADModel, listener);
                }

                break;
            // Native list ad. The ADCodeModel is stored as the item view's tag so the shared
            // nativeAdClickListener can read its URL and text on click.
            case 501:
                // 內容列表廣告
                DebugLog.d(TAG, "NATIVE_LIST_AD");
                NewsListADViewHolder newsListADViewHolder = (NewsListADViewHolder) holder;
                ADCodeModel listADCodeModel = (ADCodeModel) itemObject;
                SETNewsApplication.displayPic(listADCodeModel.getImgUrl(), newsListADViewHolder.native_ad);
                newsListADViewHolder.text_ad_title.setText(listADCodeModel.getText());
                newsListADViewHolder.text_sponsor.setText(listADCodeModel.getSponsor());
                newsListADViewHolder.text_ad_title.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListTitleSize());
                newsListADViewHolder.text_sponsor.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListSubTitleSize());
                newsListADViewHolder.itemView.setTag(listADCodeModel);
                newsListADViewHolder.itemView.setOnClickListener(nativeAdClickListener);
                break;
            // The item is a NativeAd whose assets parseAssets writes into the holder.
            case 502:
            case 505:
                // for flurry 內容列表廣告
                DebugLog.d(TAG, "FLURRY_LIST_AD");
                NewsListFlurryADViewHolder listFlurryADViewHolder = (NewsListFlurryADViewHolder) holder;
                NativeAd listFlurryAd = (NativeAd) itemObject;
                parseAssets(listFlurryAd, listFlurryADViewHolder);
                break;
            // Bound like type 501 on the big layout, with the same tag and shared click listener.
            case 504:
                // for Native 內容列表大廣告
                DebugLog.d(TAG, "NATIVE_BIG_AD");
                NewsListFlurryADViewHolder bigNativeAdHolder = (NewsListFlurryADViewHolder) holder;
                ADCodeModel bigNativeADCodeModel = (ADCodeModel) itemObject;
                SETNewsApplication.displayPic(bigNativeADCodeModel.getImgUrl(), bigNativeAdHolder.native_ad);
                bigNativeAdHolder.text_ad_title.setText(bigNativeADCodeModel.getText());
                bigNativeAdHolder.text_sponsor.setText(bigNativeADCodeModel.getSponsor());
                bigNativeAdHolder.text_ad_title.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListTitleSize());
                bigNativeAdHolder.text_sponsor.setTextSize(COMPLEX_UNIT_SP,
                        FontSizeUtil.getNewsListSubTitleSize());
                bigNativeAdHolder.itemView.setTag(bigNativeADCodeModel);
                bigNativeAdHolder.itemView.setOnClickListener(nativeAdClickListener);
                break;

            case 100:
                CoinViewHolder coinViewHolder = (CoinViewHolder) holder;

                // The coin is drawn square at one third of the phone width, e.g. 360 by 360 on a
                // 1080 px wide screen.
                coinViewHolder.coin.setLayoutParams(new LinearLayout.LayoutParams(
                        PhoneSizeUtil.getInstance(mContext).getPhoneWidth() / 3,
                        PhoneSizeUtil.getInstance(mContext).getPhoneWidth() / 3));
                // Kept so clickCoin and showCoin can act on this holder later.
                mCoinViewHolder = coinViewHolder;

                // 從登入頁面返回時，直接執行金幣點擊動作
                boolean fromMemberFragment = TempData.getInstance().loginBackPage.getBackClass().getName().equals(NewsDetailFragment.class.getName());
                // The click path below sets the back class to NewsDetailFragment before opening
                // login, so finding it here means the login began from the coin; the coin action
                // runs at once and the back class is reset to MemberCenterActivity so the next
                // bind does not run it again.
                if (fromMemberFragment) {
                    coinLoginOnclickAction(coinViewHolder);
                    TempData.getInstance().loginBackPage.setBackClass(MemberCenterActivity.class);
                }

                SETNewsApplication.displayCoinPic(TempData.getInstance().getCoinEventModel(mContext).getCoinImage(), coinViewHolder.coin);
                // Rejected fast clicks do nothing; without a member token the login page opens
                // with this fragment recorded as the return target, and with a token the coin
                // action runs directly.
                coinViewHolder.coin.setOnClickListener(view -> {
                    if (!isFastDoubleClick()) {
                        String memberToken = TempData.getInstance().getMemberToken(mContext);
                        if (memberToken == null) {
                            TempData.getInstance().loginBackPage.setBackClass(NewsDetailFragment.class);
                            IntentUtil.startUrl(BaseApiService.INSTANCE.getKeycloakLoginUrl());
                        } else {
                            coinLoginOnclickAction(coinViewHolder);
                        }
                    }
                });


                break;
            default:
                break;
        }
    }

    /**
     * Sum of all group sizes, the same count getFormatNewsModelList would give, without building
     * the list.
     */
    @Override
    public int getItemCount() {
        int i = 0;
        Iterator iterator = mNewsDetailList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List<FormatNewsDetailModel> value = (List) entry.getValue();
            i += value.size();
        }
        return i;
    }

    /**
     * Position indexes the flattened list, so the view type is the row's own type field; the list
     * is rebuilt on every call.
     */
    @Override
    public int getItemViewType(int position) {
        return getFormatNewsModelList().get(position).getType();
    }

    private Object getItem(int position) {
        return getFormatNewsModelList().get(position).getItem();
    }

    /**
     * Concatenates the groups in the map's iteration order into a new list on each call. Example:
     * group 51 with 2 rows followed by group 52 with 5 rows puts group 51 at positions 0 to 1 and
     * group 52 at 2 to 6. Changes to the returned list do not reach the groups, but its elements
     * are the same row objects, which lets indexOf locate a row held in a group.
     */
    private ArrayList<FormatNewsDetailModel> getFormatNewsModelList() {
        ArrayList<FormatNewsDetailModel> formatNewsDetailList = new ArrayList<>();

        Iterator iterator = mNewsDetailList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List<FormatNewsDetailModel> typeList = (List<FormatNewsDetailModel>) entry.getValue();
            formatNewsDetailList.addAll(typeList);
        }
        return formatNewsDetailList;
    }

    /**
     * Replaces the whole map, which also becomes the object later calls mutate, and redraws every
     * row.
     */
    public void setNewsDetailList(Map<Integer, List<FormatNewsDetailModel>> newsDetailList) {
        this.mNewsDetailList = newsDetailList;
        notifyDataSetChanged();
    }

    /**
     * Text of the first type 51 row in flattened order, or an empty string when there is none.
     */
    private String getNewsTitle() {
        String title = "";
        List<FormatNewsDetailModel> formatNewsDetailList = getFormatNewsModelList();

        for (FormatNewsDetailModel model : formatNewsDetailList) {
            if (model.getType() == 51) {
                title = (String) model.getItem();
                break;
            }
        }
        return title;
    }

    // Collects the news IDs of the related news list
    private ArrayList<Integer> getIDs(ArrayList<NewsDetailExtendNewsModel> relatedSetNewsList) {
        // Keeps the input order, one ID per model, duplicates included.
        ArrayList<Integer> ids = new ArrayList<>();
        for (NewsDetailExtendNewsModel newsModel : relatedSetNewsList) {
            ids.add(newsModel.getNewsID());
        }
        return ids;
    }

    /**
     * Splices ad rows into their target groups. The caller's list is sorted in place.
     */
    public void setAd(ArrayList<FormatAdModel> formatAdWarpModelArrayList) {
        // Ads are handled in ascending adPosition, compared as integers, so an ad placed earlier
        // in a group shifts the slots that later ones count: in one group, ads at 2 and 4 land at
        // indexes 1 and 3 of the grown list.
        Collections.sort(formatAdWarpModelArrayList, (o1, o2) -> Integer.valueOf(o1.getAdPosition()) - Integer.valueOf(o2.getAdPosition()));
        /*
         * adPosition 位置插入列表
         * */
        for (FormatAdModel adModel : formatAdWarpModelArrayList) {
            // startPosition becomes the flattened index of the target group's first row by summing
            // the sizes of the groups before it; when no key matches, it ends as the total row
            // count.
            int startPosition = 0;

            for (Map.Entry<Integer, List<FormatNewsDetailModel>> entry : mNewsDetailList.entrySet()) {
                // 當前插入廣告的 arrayType
                if (entry.getKey() == adModel.getArrayType()) {
                    break;
                }
                startPosition += entry.getValue().size();
            }

            // Each ad becomes a new row carrying the ad's type and item, so its type selects one
            // of the ad layouts in onCreateViewHolder.
            FormatNewsDetailModel formatNewsDetailModel = new FormatNewsDetailModel();
            formatNewsDetailModel.setType(adModel.getType());
            formatNewsDetailModel.setItem(adModel.getItem());
            // adPosition counts from 1: position 1 inserts at index 0 of the group.
            int currentPosition = Integer.valueOf(adModel.getAdPosition());
            List<FormatNewsDetailModel> typeList = mNewsDetailList.get(adModel.getArrayType());

            // Group 53 takes an ad at any position and appends when the group is shorter: with 4
            // rows, position 6 appends at index 4 and position 2 inserts at index 1. Its flattened
            // index is found by searching rather than from startPosition.
            if (adModel.getArrayType() == 53) {
                if (typeList == null) {
                    typeList = new ArrayList<>();
                }

                // 如果現有的項目(typeList.size())還沒到現在要插入廣告的位置(currentPosition)，就直接插入最後一項
                if (currentPosition > typeList.size()) {
                    typeList.add(formatNewsDetailModel);
                } else {
                    typeList.add(currentPosition - 1, formatNewsDetailModel);
                }
                // A group 53 that was missing is not in the map, so its ad is not shown.
                int insertedPosition = getFormatNewsModelList().indexOf(formatNewsDetailModel);
                if (insertedPosition >= 0) {
                    notifyItemInserted(insertedPosition);
                }

            } else {
                // Other groups need at least one row and take an ad only strictly inside the
                // group: with 5 rows, position 3 inserts at index 2, flattened index startPosition
                // + 2, while position 5 or above is skipped.
                if (typeList == null
                        || typeList.size() == 0) {
                    continue;
                }

                if (currentPosition < typeList.size()) {
                    typeList.add(currentPosition - 1, formatNewsDetailModel);
                    notifyItemInserted(startPosition + currentPosition - 1);
                }
            }
        }
    }

    /**
     * Passes the host's visibility change to the video manager when one exists; onInVisible below
     * does the same for hiding.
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
     * Releases the video manager and removes the carousel pager fragments from the host's child
     * FragmentManager; commitAllowingStateLoss lets the removal commit even after the host's state
     * is saved. mFragment is null afterwards, so autoPlayVideo does nothing and carousel rows must
     * not be bound again.
     */
    public void onDestroy() {
        DebugLog.d(TAG, "Destroy");
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
            mVideoManager = null;
        }

        List<Fragment> fragments = mFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ProjectCarouselItemFragment
                    || fragment instanceof PhotoCarouselItemFragment) {
                mFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        mFragment = null;
    }

    /**
     * Builds photo viewer entries from every type 14 row in flattened order, setting only the full
     * image path.
     */
    private ArrayList<PhotoContentModel> getPicContentModel() {
        ArrayList<PhotoContentModel> photoContentList = new ArrayList<>();
        List<FormatNewsDetailModel> list = getFormatNewsModelList();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 14) {
                PhotoContentModel photoContentModel = new PhotoContentModel();
                photoContentModel.setFullImagePath((String) list.get(i).getItem());
                photoContentList.add(photoContentModel);
            }
        }
        return photoContentList;
    }

    /**
     * Empties the coin group (key 100) and notifies its flattened range; group 100 has to be in
     * the map. Example: 12 rows in earlier groups and 1 coin row remove position 12 with count 1.
     * The group stays in the map as an empty list.
     */
    public void removeCoin() {
        int startPosition = 0;

        for (Map.Entry<Integer, List<FormatNewsDetailModel>> entry : mNewsDetailList.entrySet()) {
            // 金幣區塊的 arrayType
            if (entry.getKey() == 100) {
                break;
            }
            startPosition += entry.getValue().size();
        }

        // The size is read before clear so the removed range has the right count.
        int coinRows = mNewsDetailList.get(100).size();
        mNewsDetailList.get(100).clear();
        notifyItemRangeRemoved(startPosition, coinRows);
    }

    /**
     * Goes through the stored coin's click listener, so the same debounce and login check apply;
     * does nothing before a coin row has been bound.
     */
    public void clickCoin() {
        if (mCoinViewHolder != null) {
            mCoinViewHolder.coin.performClick();
        }
    }

    /**
     * Undoes the loading state set by coinLoginOnclickAction.
     */
    public void showCoin() {
        if (mCoinViewHolder != null) {
            mCoinViewHolder.progress_bar.setVisibility(View.GONE);
            mCoinViewHolder.coin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the video manager when ready; playback starts through the delayed,
     * lifecycle-checked path.
     */
    @Override
    public void onVideoPrepare() {
        autoPlayVideo();
    }

    /**
     * Only accepted clicks update the timestamp, so the 500 ms window counts from the last
     * accepted click. Example: accepted at 1000, a click at 1300 is rejected (300 < 500) and one
     * at 1600 is accepted (600) and becomes the new reference. The first click is always accepted.
     */
    private boolean isFastDoubleClick() {
        // 小於 500 毫秒就當做 fast double click
        if (coinLastClickTime == 0) {
            coinLastClickTime = System.currentTimeMillis();
            return false;
        }

        long time = System.currentTimeMillis();
        long timeD = time - coinLastClickTime;
        if (timeD < 500) {
            DebugLog.i(TAG, "coinLastClickTime < 500ms");
            return true;
        }

        coinLastClickTime = time;
        return false;
    }

    /**
     * Follows the ContextWrapper chain through getBaseContext until an Activity is found; returns
     * null for null and for a context that is not a ContextWrapper.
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

    /**
     * Appends the row to the end of group 51 and notifies its flattened index: with 0 rows in
     * earlier groups and group 51 now at 3 rows, the new row is at 0 + 3 - 1 = 2. Nothing happens
     * when group 51 is absent.
     */
    public void setTitleAd(FormatNewsDetailModel formatNewsDetailModel) {
        if (mNewsDetailList != null) {
            int position = 0;
            for (Map.Entry<Integer, List<FormatNewsDetailModel>> entry : mNewsDetailList.entrySet()) {
                if (entry.getKey() == 51) {
                    entry.getValue().add(formatNewsDetailModel);
                    notifyItemInserted(position + entry.getValue().size() - 1);
                    break;
                }
                position += entry.getValue().size();
            }
        }
    }

    /**
     * Inserts the row in group 52 right after its second type 11 row. Example: types [11, 14, 11,
     * 11] put the second 11 at index 2, so the ad goes to index 3. With no group 52 or fewer than
     * two text rows, nothing is inserted.
     */
    public void setContentAd(FormatNewsDetailModel formatNewsDetailModel) {
        if (mNewsDetailList != null) {
            List<FormatNewsDetailModel> formatNewsDetailModelList = mNewsDetailList.get(52);
            if (formatNewsDetailModelList != null) {
                int position = 0;
                for (int i = 0; i < formatNewsDetailModelList.size(); i++) {
                    if (formatNewsDetailModelList.get(i).getType() == 11) {
                        position++;
                        if (position == 2) {
                            formatNewsDetailModelList.add(i + 1, formatNewsDetailModel);
                            notifyItemInserted(getFormatNewsModelList().indexOf(formatNewsDetailModel));
                            break;
                        }
                    }
                }
            }
        }
    }

    public void notifyDataChange() {
        notifyDataSetChanged();
    }

    /**
     * Swaps the coin for a progress bar before calling the host, so the coin stays hidden until
     * showCoin runs or the row is removed.
     */
    private void coinLoginOnclickAction(CoinViewHolder coinViewHolder) {
        coinViewHolder.coin.setVisibility(View.GONE);
        coinViewHolder.progress_bar.setVisibility(View.VISIBLE);
        mCoinInterFace.onCoinClick();
    }

    /**
     * Shared by native ad rows 501 and 504; the tag set while binding supplies the URL and the
     * text passed with it.
     */
    private final View.OnClickListener nativeAdClickListener = view -> {
        ADCodeModel bigFlurryADModel = (ADCodeModel) view.getTag();
        IntentUtil.startUrl(bigFlurryADModel.getUrl(), bigFlurryADModel.getText());
    };

    /**
     * Plays after 200 ms on the main thread, and only if the fragment is then still set, added,
     * resumed and visible, so a video prepared while the screen is not showing does not start.
     */
    public void autoPlayVideo() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mFragment != null
                    && mFragment.isResumed()
                    && mFragment.isVisible()
                    && mFragment.isAdded()) {
                if (videoManager != null) {
                    videoManager.playerToPlay();
                }
            }
        }, 200);
    }

    /**
     * Sets both buttons' icons from the player's current playing and mute state.
     */
    private void setControllerStatus(VideoPlayer vVideoPlayer) {
        if (videoManager.isPlaying()) {
            vVideoPlayer.vVideoControl.setImageDrawable(
                    ContextCompat.getDrawable(mContext,
                            R.drawable.exo_controls_pause));
        } else {
            vVideoPlayer.vVideoControl.setImageDrawable(
                    ContextCompat.getDrawable(mContext,
                            R.drawable.exo_controls_play));
        }

        if (videoManager.isPlayerMute()) {
            vVideoPlayer.vVideoMute.setImageDrawable(
                    ContextCompat.getDrawable(mContext,
                            R.drawable.ic_mute));
        } else {
            vVideoPlayer.vVideoMute.setImageDrawable(
                    ContextCompat.getDrawable(mContext,
                            R.drawable.ic_unmute));
        }
    }

    /**
     * The mute click toggles mute on both the ExoPlayer and YouTube sides of the manager;
     * play/pause flips on the current state. Both refresh the icons afterwards.
     */
    private void setListener(VideoPlayer vVideoPlayer) {
        vVideoPlayer.vVideoMute.setOnClickListener(view -> {
            videoManager.exoPlayerMuteClick();
            videoManager.youtubePlayerMuteClick();
            setControllerStatus(vVideoPlayer);
        });

        vVideoPlayer.vVideoControl.setOnClickListener(view -> {
            if (videoManager.isPlaying()) {
                videoManager.playerToPause();
            } else {
                videoManager.playerToPlay();
            }

            setControllerStatus(vVideoPlayer);
        });
    }

    /**
     * When the image is an empty string, the last path segment of the video URL is taken as the
     * YouTube ID and put into the fixed thumbnail template, so a URL ending in /abc yields the
     * thumbnail for video abc; any other image URL is returned unchanged.
     */
    private String inspectImgUrl(String imgUrl, String videoUrl) {
        String thumbnailUrl = imgUrl;

        if (imgUrl.equals("")) {
            String[] videoSplit = videoUrl.split("/");
            String youtubeId = videoSplit[videoSplit.length - 1];
            String youtubeImgUrl = "https://i.ytimg.com/vi/replace/maxresdefault.jpg";

            thumbnailUrl = youtubeImgUrl.replace("replace", youtubeId);
        }

        return thumbnailUrl;
    }
}
