/*
 * Shows the tags of the first tag group as a vertical list. The parent screen passes the full
 * group list as a serializable argument under "data". onCreateView inflates and binds the layout
 * once and reuses it afterwards. onViewCreated then reads the argument and attaches a
 * RankTagsAdapter.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.recommendPushList.hottag.adapter.RankTagsAdapter;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;

import java.util.ArrayList;

public class AllRankTagFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Root view kept across view re-creation, so the layout is inflated and bound only once per
     * fragment instance.
     */
    private View mView;

    public static AllRankTagFragment newInstance() {
        return new AllRankTagFragment();
    }

    public AllRankTagFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_all_rank_tag, container, false);
            ButterKnife.bind(this, mView);
        } else {
            // A reused view may still hang under the container it was last attached to, and
            // Android lets a view have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must hold a list under "data" with at least one group, and only element 0's
        // group_tags are shown: with groups A and B, only A's tags appear.
        ArrayList<AllTagModel> arrayList = (ArrayList<AllTagModel>) getArguments().getSerializable("data");
        ArrayList<TagModel> tagModelArrayList = arrayList.get(0).getGroup_tags();
        if (getContext() == null || tagModelArrayList == null) return;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RankTagsAdapter adapter = new RankTagsAdapter(getContext(), tagModelArrayList);
        list.setAdapter(adapter);
    }
}
