/*
 * Hosts the location tab: a map card above two tab buttons that swap a nearby-news or a
 * local-most-read list fragment into the child container. onResume asks for the map every time and
 * runs init only on certain resumes, as tracked by isResume and isResumeCount. It then shows
 * either the content or a go-to-settings prompt, depending on both location permissions. When the
 * map is ready, the location layer is turned on and the map's own location button is clicked two
 * seconds later through the handler, which onStop clears. The arrow and the location text share
 * one toggle that animates the card's height.
 */
package com.renmetix.newsapp.recommendPushList;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;

import java.util.ArrayList;

public class AiLocationFragment extends Fragment implements
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Preference name passed to SharedPreferenceUtil in init.
     */
    private static final String HOT_TAG = "hot_tag";
    private final ArrayList<AllTagModel> allTags = new ArrayList<>();
    /**
     * Main-thread handler that holds the delayed location-button click; onStop removes everything
     * queued on it.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.nearbyNews)
    Button nearbyNews;
    @BindView(R.id.localMostReadNews)
    Button localMostReadNews;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.map_constraint_layout)
    CardView map_constraint_layout;
    @BindView(R.id.isExpandArrow)
    ImageView isExpandArrow;
    @BindView(R.id.refreshNewsBtn)
    ImageView refreshNewsBtn;
    @BindView(R.id.goToSettingTV)
    TextView goToSettingTV;
    @BindView(R.id.no_permission_text)
    TextView no_permission_text;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.myLocationTV)
    TextView myLocationTV;
    @BindView(R.id.rootOfAiLocationLayout)
    ConstraintLayout rootOfAiLocationLayout;
    /**
     * True while the card is at full height, so the next toggle tap collapses it.
     */
    private Boolean isMapExpand;
    /**
     * isResume and isResumeCount decide when onResume calls init. isResume is true before the
     * first resume and again after onDestroyView. onStop resets the count to 0. Example without a
     * stop in between: resume (init, count 1), resume (init, count 2), resume (init, count 3),
     * resume (no init). After onStop with the view kept, the next resume skips init.
     */
    private Boolean isResume;
    private Context mContext;
    private Runnable mapReadyRunnable;
    private int isResumeCount;
    private GoogleMap map;
    private SharedPreferenceUtil mSharedPreferenceUtil;

    public AiLocationFragment() {
        isResumeCount = 0;
        isResume = true;
        isMapExpand = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_location, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resets the toggle flag so that the first tap on a freshly created view collapses the card.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isMapExpand = true;
    }

    /**
     * getMapAsync runs on every resume, so onMapReady runs again each time and queues another
     * delayed click. The cast requires R.id.mapFragment in the child manager to be a
     * SupportMapFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof AiRecommendListActivity) {
            ((AiRecommendListActivity) getActivity()).showAddTopicImage(false);
        }
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(this);

        //第二次回到此fragment時，需重新初始化所有的東西
        if (isResume || isResumeCount == 1 || isResumeCount == 2) {
            init();
            isResume = false;
            isResumeCount++;
        }

        // Both fine and coarse location must be granted for the content to show. Otherwise the
        // whole content layout is hidden and only the permission text and the settings link
        // appear, although init may already have wired the listeners and loaded a list.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            goToSettingTV.setVisibility(View.GONE);
            no_permission_text.setVisibility(View.GONE);
            rootOfAiLocationLayout.setVisibility(View.VISIBLE);
        } else {
            goToSettingTV.setVisibility(View.VISIBLE);
            no_permission_text.setVisibility(View.VISIBLE);
            rootOfAiLocationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The listeners must be set before performClick, because that click is what selects the local
     * most-read tab and loads its fragment as the default.
     */
    private void init() {
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext(), HOT_TAG);
        localMostReadNews.setOnClickListener(view -> onClick(view, AiLocalMostReadFragment.newInstance()));
        nearbyNews.setOnClickListener(view -> onClick(view, AiNearbyNewsFragment.newInstance()));
        localMostReadNews.performClick();
        isExpandArrow.setOnClickListener(mapExpandedClickListener());
        myLocationTV.setOnClickListener(mapExpandedClickListener());
        // Re-clicks whichever tab is selected, which replaces the child with a new fragment
        // instance; that fragment requests its data again from onViewCreated.
        refreshNewsBtn.setOnClickListener(v -> {
            if (localMostReadNews.isSelected()) localMostReadNews.performClick();
            if (nearbyNews.isSelected()) nearbyNews.performClick();
        });
        goToSettingTV.setOnClickListener(view1 -> IntentUtil.goToSetting(mContext));
    }

    /**
     * Selection state lives on the buttons themselves, and refreshNewsBtn reads it to know which
     * tab to reload.
     */
    private void onClick(View view, Fragment fragment) {
        clearSelected();
        view.setSelected(true);
        switchFragment(fragment);
    }

    private void clearSelected() {
        nearbyNews.setSelected(false);
        localMostReadNews.setSelected(false);
    }

    /**
     * Skips the transaction while the fragment is not added; replace removes the previous list
     * fragment from R.id.container.
     */
    private void switchFragment(Fragment fragment) {
        if (getActivity() != null && isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * With scroll gestures off, the camera moves only through code or the location button. The
     * runnable looks up the map view by the tag "GoogleMapMyLocationButton" and clicks it after
     * 2000 ms. If no view carries that tag, nothing is clicked.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMyLocationButtonClickListener(this);
        map.setOnMyLocationClickListener(this);
        map.getUiSettings().setScrollGesturesEnabled(false);
        enableMyLocation();
        mapReadyRunnable = () -> {
            if (getChildFragmentManager().findFragmentById(R.id.mapFragment).getView().findViewWithTag("GoogleMapMyLocationButton") != null) {
                getChildFragmentManager().findFragmentById(R.id.mapFragment).getView().findViewWithTag("GoogleMapMyLocationButton").performClick();
            }
        };
        handler.postDelayed(mapReadyRunnable, 2000);
    }

    /**
     * Returning false keeps the map's default handling, which moves the camera to the user's
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
    }

    //啟動手機圖台定位
    private void enableMyLocation() {
        // setMyLocationEnabled is called only with both permissions granted, because the map
        // throws a SecurityException without them.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Drops any pending delayed click so it cannot reach the map views after the fragment stops,
     * and restarts the resume count at 0.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        isResumeCount = 0;
    }

    /**
     * Flags the next onResume to run init, so the buttons of the new view get their listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResume = true;
    }

    /**
     * Each call returns a new listener, but all of them read and flip the same isMapExpand field,
     * so the arrow and the location text stay in step. The arrow is selected while the card is
     * collapsed.
     */
    private View.OnClickListener mapExpandedClickListener() {
        return (View view) -> {
            if (isMapExpand) {
                changeHeightAnimation(map_constraint_layout, true);
                isMapExpand = false;
                isExpandArrow.setSelected(true);
            } else {
                changeHeightAnimation(map_constraint_layout, false);
                isMapExpand = true;
                isExpandArrow.setSelected(false);
            }
        };
    }

    /**
     * When isExpand is true, the height runs from the R.dimen._246dp size down to 1 px over 400
     * ms, and the card is set INVISIBLE at the end. When isExpand is false, the height runs from 1
     * px back up to that size. Every frame sets the card VISIBLE first, so a card hidden by an
     * earlier collapse shows again as it grows.
     */
    @SuppressLint("ResourceType")
    private void changeHeightAnimation(View view, Boolean isExpand) {
        int defaultHeight = (int) getResources().getDimension(R.dimen._246dp);
        ValueAnimator valueAnimator;

        if (isExpand) {
            valueAnimator = ValueAnimator.ofInt(defaultHeight, 1);
        } else {
            valueAnimator = ValueAnimator.ofInt(1, defaultHeight);
        }

        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener((ValueAnimator animator) -> {
            view.setVisibility(View.VISIBLE);
            Integer animatorValue = (Integer) animator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = animatorValue;
            view.requestLayout();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (isExpand) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        valueAnimator.start();
    }
}
