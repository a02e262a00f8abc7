/*
 * Shared helpers for the app's RecyclerView adapters: one fills a native-ad row from the ad's JSON
 * description and wires its click, and the others turn news models into an ID list, size and
 * center a dot-style TabLayout, fill it with one tab per page, and count how many groups of four a
 * number needs. The helpers keep no state of their own and work only on the arguments they are
 * given.
 */
package com.renmetix.newsapp.Custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.news.Adapter.NewsListFlurryADViewHolder;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.verizon.ads.nativeplacement.NativeAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    /**
     * Each asset is read in its own try block. When a branch of the ad JSON is missing,
     * optJSONObject returns null and the next call throws, so only that one string stays empty and
     * the others are still read. When the ad is non-null, the holder's title, image, sponsor text
     * and click listener are set even if every string is empty.
     */
    protected void parseAssets(NativeAd nativeAd, NewsListFlurryADViewHolder holder) {

        if (nativeAd != null) {
            JSONObject data = nativeAd.getJSON();
            String clickUrl = "";
            try {
                JSONObject defaultEvents = data.optJSONObject("defaultEvents");
                JSONObject defaulttap = defaultEvents.optJSONObject("tap");
                JSONArray actions = defaulttap.optJSONArray("actions");

                if (actions != null) {
                    // The loop keeps overwriting clickUrl, so the last uri in the last action that
                    // has args.uris wins; for example, actions with uris [a] and then [b, c] give
                    // c.
                    for (int action = 0; action < actions.length(); action++) {
                        //action getting
                        JSONObject object = actions.optJSONObject(action);
                        if (object.has("args")) {
                            JSONObject args = object.optJSONObject("args");
                            JSONArray uris = args.optJSONArray("uris");
                            if (uris != null) {
                                for (int uri = 0; uri < uris.length(); uri++) {
                                    JSONObject uriObject = uris.optJSONObject(uri);
                                    // optString yields an empty string when the key is absent, so
                                    // a later uri object without "uri" resets clickUrl to empty.
                                    clickUrl = uriObject.optString("uri"); //intent uri
                                }
                            }
                        }
                    }
                }
                DebugLog.d("BaseAdapter", "Flurry Click Url :" + clickUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String titleString = "";
            try {
                JSONObject component = data.optJSONObject("components");
                JSONObject title = component.optJSONObject("title");
                JSONObject dataObject = title.optJSONObject("data");
                titleString = dataObject.optString("value"); //title string
                DebugLog.d("BaseAdapter", "Flurry titleString :" + titleString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String sponsorString = "";
            try {
                JSONObject component = data.optJSONObject("components");
                JSONObject disclaimer = component.optJSONObject("disclaimer");
                JSONObject dataObject = disclaimer.optJSONObject("data");
                sponsorString = dataObject.optString("value"); //disclaimer string
                DebugLog.d("BaseAdapter", "Flurry sponsorString :" + sponsorString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String imgUrl = "";
            try {
                JSONObject comp = data.optJSONObject("components");
                JSONObject mainImage = comp.optJSONObject("mainImage");
                JSONObject Object = mainImage.optJSONObject("data");
                imgUrl = Object.optString("url"); //image url
                DebugLog.d("BaseAdapter", "Flurry imgUrl :" + imgUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.text_ad_title.setText(titleString);
            SETNewsApplication.displayPic(imgUrl, holder.native_ad);
            holder.text_sponsor.setText(sponsorString);
            // The listener is cleared when there is no URL because a recycled holder would
            // otherwise keep the click target of the ad it showed before.
            if (!TextUtils.isEmpty(clickUrl)) {
                // clickUrl is reassigned above, so the lambda needs this effectively final copy.
                String finalClickUrl = clickUrl;
                holder.itemView.setOnClickListener(v -> IntentUtil.intentToChrome(finalClickUrl));
            } else {
                holder.itemView.setOnClickListener(null);
            }

        }
    }

    /**
     * Keeps the list order and returns an empty list for an empty input; each ID is converted with
     * Integer.valueOf.
     */
    protected ArrayList<Integer> getNewsIDs(ArrayList<BaseNewsModel> baseNewsModelList) {
        ArrayList<Integer> newsIDs = new ArrayList<>();
        for (BaseNewsModel baseNewsModel : baseNewsModelList) {
            newsIDs.add(Integer.valueOf(baseNewsModel.getNewsID()));
        }
        return newsIDs;
    }

    /**
     * The width grows by one _10dp step per page until it reaches the _100dp width, then stays at
     * that cap; the height is the _15dp size in both cases.
     */
    protected void setTabLayoutWidth(TabLayout tabLayout, Context context, FragmentStatePagerAdapter adapter) {
        tabLayout.setSmoothScrollingEnabled(true);
        int htabWidth = context.getResources().getDimensionPixelOffset(R.dimen._100dp);
        int tabWidth = context.getResources().getDimensionPixelOffset(R.dimen._10dp);
        int tabSize = adapter.getCount();
        LinearLayout.LayoutParams layoutParams;
        // Integer division of the two pixel sizes gives the cap in tabs. If they resolve to 300px
        // and 30px, the cap is 10, so 4 pages give 120px and 12 pages give 300px.
        if (tabSize <= htabWidth / tabWidth) {
            layoutParams = new LinearLayout.LayoutParams(tabSize * tabWidth,
                    context.getResources().getDimensionPixelOffset(R.dimen._15dp));
        } else {
            layoutParams = new LinearLayout.LayoutParams(htabWidth,
                    context.getResources().getDimensionPixelOffset(R.dimen._15dp));
        }
        layoutParams.gravity = Gravity.CENTER;
        tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * Clearing first makes repeated calls replace the dots rather than add to them; a size of 0
     * leaves the layout with no tabs.
     */
    protected void setTabDot(TabLayout tabLayout, int size) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < size; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
    }

    /**
     * Rounds count / 4 up: 8 gives 2, 9 gives 2 + 1 = 3, and 0 gives 0.
     */
    protected int getSize(int count) {
        int size = count / 4;
        size = count % 4 != 0 ? size + 1 : size;
        return size;
    }


}
