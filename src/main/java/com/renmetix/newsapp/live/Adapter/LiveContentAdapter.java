/*
 * Turns each MultiLive in the list into a row whose player_layout hosts a newly created
 * VideoManager in live mode, playing that item's mobile URL, with the row height taken from the
 * device height. mHolderManagers links each holder to the manager from its latest bind, so a
 * rebind first releases that manager and drops it from mVideoManager. onDestroy releases whatever
 * is still listed. A rebind releases only the one manager it replaces.
 */
package com.renmetix.newsapp.live.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.custom.video.VideoManager;
import com.renmetix.newsapp.been.programme.liveList.MultiLive;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one row per stream, each with its own VideoManager. Rebinding a holder releases its
 * previous manager; the current ones are kept in mVideoManager until onDestroy releases them all.
 */
public class LiveContentAdapter extends RecyclerView.Adapter<LiveContentViewHolder> {
	private ArrayList<MultiLive> mMultiLives;
	private Context mContext;
	private ArrayList<VideoManager> mVideoManager = new ArrayList<>();
	/**
	 * Keyed by holder identity, since LiveContentViewHolder does not override equals, so each
	 * holder maps to at most one manager at a time.
	 */
	private HashMap<LiveContentViewHolder, VideoManager> mHolderManagers = new HashMap<>();
	private PhoneSizeUtil mPhoneSizeUtil;
    private FragmentManager mFragmentManager;

	public LiveContentAdapter(ArrayList<MultiLive> multiLives, Context context, FragmentManager fragmentManager) {
		mMultiLives = multiLives;
        mFragmentManager = fragmentManager;
		mContext = new WeakReference<>(context).get();
		mPhoneSizeUtil = PhoneSizeUtil.getInstance(mContext);
	}

	@NonNull
	@Override
	public LiveContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.item_live_content, parent, false);
		return new LiveContentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull LiveContentViewHolder videoPlayer, int position) {
		MultiLive multiLive = mMultiLives.get(position);
		// Releases the manager from this holder's last bind before a new one is made. Without this
		// step the earlier manager would stay in mVideoManager, unreleased until onDestroy, while
		// a second manager is set on the same player_layout.
		VideoManager previous = mHolderManagers.remove(videoPlayer);
		if (previous != null) {
			previous.onDestroy();
			mVideoManager.remove(previous);
		}
		VideoManager instance = VideoManager.newInstance(mContext);
		ViewGroup.LayoutParams params = videoPlayer.player_layout.getLayoutParams();
		// width holds getPhoneHeight(), and the row is a third of that and a little less. For
		// example, 1920 / 3.36 = 571.4, which the cast truncates to 571.
		int width = mPhoneSizeUtil.getPhoneHeight();
		params.height = (int) (width / 3.36);
		// The same player_layout is given as both the video view and the full-screen container,
		// and the FragmentManager from the constructor is handed on.
		instance.setVideoUrl(multiLive.getMobileUrl())
				.setLiveMode(true)
                .setVideoFullScreenContainer(videoPlayer.player_layout)
                .setFragmentManager(mFragmentManager)
				.setVideoView(videoPlayer.player_layout);
		// Kept so onDestroy can reach every player created here. A rebind of a recycled holder
		// replaces that holder's previous entry.
		mVideoManager.add(instance);
		mHolderManagers.put(videoPlayer, instance);
		videoPlayer.live_title.setText(multiLive.getTitle());
		// A list of zero never binds a row, so this hides the title only when there is exactly one
		// stream.
		if (getItemCount() <= 1) {
			videoPlayer.live_title.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return mMultiLives.size();
	}

	/**
	 * Managers replaced on rebind were already released and removed from mVideoManager, so each
	 * listed manager is released once by this call.
	 */
	public void onDestroy() {
		for (VideoManager manager : mVideoManager) {
			manager.onDestroy();
		}
	}
}
