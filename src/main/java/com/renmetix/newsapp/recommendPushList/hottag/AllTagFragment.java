/*
 * Shows every tag group as a vertical list. The parent passes the group list as a serializable
 * "data" argument. onCreateView inflates and binds the layout once and reuses it afterwards, and
 * onViewCreated hands the whole list to an AllTagAdapter.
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
import com.renmetix.newsapp.recommendPushList.hottag.adapter.AllTagAdapter;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;

import java.util.ArrayList;

public class AllTagFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Cached root view, reused so that inflation and binding happen once per fragment instance.
     */
    private View mView;

    public static AllTagFragment newInstance() {
        return new AllTagFragment();
    }

    public AllTagFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_all_tag, container, false);
            ButterKnife.bind(this, mView);
        } else {
            // The cached view may still be attached to its previous container, and a view can have
            // only one parent, so it is removed first.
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
        ArrayList<AllTagModel> allTagModelArrayList = (ArrayList<AllTagModel>) getArguments().getSerializable("data");
        // Without a context or a list nothing is set up and the list stays empty; getArguments
        // itself must not return null here.
        if (getContext() == null || allTagModelArrayList == null) return;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        AllTagAdapter adapter = new AllTagAdapter(getContext(), allTagModelArrayList);
        list.setAdapter(adapter);
    }
}
