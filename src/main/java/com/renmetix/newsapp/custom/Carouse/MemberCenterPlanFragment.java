/*
 * Shows one member-plan card. newInstance stores a MemberActive in the arguments under the
 * "news_list" key. onCreateView inflates the layout, binds the views with ButterKnife, then reads
 * that object back to set the title, its text size, the image, and a tap that opens the item's
 * URL. The inflated view is kept in mView and returned again if the view is requested a second
 * time.
 */
package com.renmetix.newsapp.custom.Carouse;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;
import com.renmetix.newsapp.been.memberActive.MemberActive;

public class MemberCenterPlanFragment extends Fragment {

    private View mView;

    @BindView(R.id.member_img)
    ProportionImageView member_img;

    @BindView(R.id.member_layout)
    RelativeLayout member_layout;

    @BindView(R.id.member_title)
    TextView member_title;

    public static MemberCenterPlanFragment newInstance(MemberActive data) {
        MemberCenterPlanFragment fragment = new MemberCenterPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_list", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens once per fragment instance and the same view is reused afterwards;
        // binding and filling still run on every call.
        if (mView == null)
            mView = inflater.inflate(R.layout.item_member_center_plan, container, false);
        ButterKnife.bind(this, mView);
        setView();
        return mView;
    }

    private void setView() {
        // Without arguments the views stay empty; a fragment made through newInstance always has
        // the MemberActive set.
        if (getArguments() != null)
            initData((MemberActive) getArguments().getSerializable("news_list"));

    }

    private void initData(MemberActive data) {
        // The size is in dip and comes from FontSizeUtil's list title size, so this card matches
        // the news list titles.
        member_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
        member_title.setText(data.getTitle());
        member_layout.setOnClickListener(v -> IntentUtil.startUrl(data.getUrl()));
        SETNewsApplication.displayPic(data.getImgURL(), member_img);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d("PicMarqueeItemFragment", "onDestroy");
    }

}
