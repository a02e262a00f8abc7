/*
 * Shows an event's awards list. onCreate inflates the binding and calls initData, which reads the
 * extras written by getAwardBundle, shows the event image and title, and asks AwardPresenterCompl
 * for the list. The presenter answers through the AwardView callbacks: onAwardListGet fills a new
 * AwardAdapter, and setErrorMessage shows a retry layout whose click runs initData again. initData
 * shows the progress bar, and both callbacks hide it.
 */
package com.renmetix.newsapp.event.activity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.databinding.ActivityAwardBinding
import com.renmetix.newsapp.event.adapter.AwardAdapter
import com.renmetix.newsapp.event.compl.AwardPresenterCompl
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util
import com.renmetix.newsapp.utils.displayPic
import java.lang.ref.WeakReference

class AwardActivity : AppCompatActivity(), EventView.AwardView{
    lateinit var binding: ActivityAwardBinding
    lateinit var mAwardAdapter: AwardAdapter

    companion object{

        /**
         * The keys here must match the ones initData reads. Pass the returned bundle as the
         * intent's extras.
         */
        fun getAwardBundle(event_id:Int, event_type:Int,  url:String, title:String) : Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putInt("event_id", event_id)
            bundle.putInt("event_type", event_type)
            return bundle
        }

    }

    /**
     * If the intent has no extras, nothing happens: no progress bar and no request. Each call
     * hides the retry layout and starts a new request.
     */
    fun initData(){
        val bundleFromIntent = intent.extras
        bundleFromIntent?.let {
            binding.progressbar.setVisibility(View.VISIBLE)
            binding.retryLayout.llRetryRefreshRL.setVisibility(View.GONE)
            // The image loads only when a url is present, but the title is set even if it is null.
            bundleFromIntent.getString("url")?.let { url -> binding.eventImg.displayPic(url) }
            binding.eventTitle.text =  bundleFromIntent.getString("title")
            AwardPresenterCompl(this, this).getAwardList(it.getInt("event_id"),
                it.getInt("event_type"))
        }
    }

    /**
     * Each result replaces any earlier adapter with a new one. The items are copied into the
     * adapter's own list rather than keeping the caller's list.
     */
    override fun onAwardListGet(mData: ArrayList<Any>) {
         binding.progressbar.setVisibility(View.GONE)
         binding.recyclerView.setLayoutManager(
            CustomLinearLayoutManager(this))
        mAwardAdapter = AwardAdapter()
        mAwardAdapter.mData = ArrayList()
         // get() runs straight after the reference is made, so mContext ends up as this activity.
         mAwardAdapter.mContext = WeakReference(this).get() as Context
        mAwardAdapter.mData.addAll(mData)
         mAwardAdapter.notifyDataSetChanged()
         binding.recyclerView.adapter= mAwardAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAwardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rootView: View = binding.getRoot()
        Util.shrinkStatusBarGap(rootView)
        initData()


            var toolbar  = binding.toolbar

            setSupportActionBar(toolbar.toolbar)
        // The back icon, the title text and the title margin are set only when a support action
        // bar exists.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            val tv = TypedValue()
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // For example, a 56dp action bar at density 2 gives 112 px, so the right margin is
                // 140 px.
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    resources.displayMetrics
                )
                // leave a right margin of 1.25 action bar heights beside the title
                val params = androidx.appcompat.widget.Toolbar.LayoutParams(toolbar.toolbarTitle.layoutParams)
                params.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                toolbar.toolbarTitle.setLayoutParams(params)
            }

            toolbar.toolbar.setNavigationIcon(R.drawable.ic_back_desgn)
            toolbar.toolbar.setNavigationOnClickListener { v -> finish() }
            toolbar.toolbarTitle.setText(resources.getString(R.string.awards_string))

        }


    }

    override fun onStart() {
        super.onStart()
        // The status bar colour is reapplied on every start, but only if StatusBarUtil has an
        // instance.
        if (StatusBarUtil.getInstance() != null)
            StatusBarUtil.setStatusBar(window, R.color.toolbar_changed)
    }

    override fun setErrorMessage(error: String) {
        binding.retryLayout.llRetryRefreshRL.setVisibility(View.VISIBLE)
        binding.retryLayout.tvRetryAlertTV.setText(error)
        binding.progressbar.setVisibility(View.GONE)
        // The listener is set again on each error. A click retries the whole load.
        binding.retryLayout.llRetryRefreshRL.setOnClickListener {
              initData() }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }
}
