/*
 * Loads one event, named by the type and id in the launching intent, and shows it in a fragment
 * picked from the event's type and question type. onCreate styles the toolbar, reads the extras
 * and wires an EventPresenterCompl before the first fetch starts. getEventData, initEvent,
 * setError and alertEventNotReady each set the progress bar and retry panel for one state:
 * loading, loaded, failed or event finished. Tapping the retry panel runs getEventData again with
 * the same type and id.
 */
package com.renmetix.newsapp.event.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.EventActivityBinding
import com.renmetix.newsapp.event.compl.EventPresenterCompl
import com.renmetix.newsapp.event.fragment.EventCoinFragment
import com.renmetix.newsapp.event.fragment.EventImageFragment
import com.renmetix.newsapp.event.fragment.EventVideoFragment
import com.renmetix.newsapp.event.fragment.EventWebViewFragment
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.Util

class EventActivity : AppCompatActivity(), EventView {

    /**
     * Read from the "event_type" extra; it stays 0 when the extra is missing, and initEvent then
     * places no fragment.
     */
    private var type = 0
    private var id = 0

    private lateinit var binding: EventActivityBinding
    private var mEventPresenter: EventPresenterCompl? = null

    companion object {
        /**
         * Only these two type values lead initEvent to a fragment; any other value only sets the
         * title.
         */
        private const val TYPE_COIN = 1
        private const val TYPE_GESTURES = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = EventActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.shrinkStatusBarGap(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.toolbar.isSelected = true
            // Title size is given in pixels and converted back to dp for the current screen density
            val displayMetrics: DisplayMetrics? =
                if (PhoneSizeUtil.getInstance(this) != null) PhoneSizeUtil.displayMetrics else null
            binding.toolbar.toolbarTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.toolbar_title_size) / displayMetrics!!.density
            )

            binding.toolbar.toolbarTitle.isSelected = true
            val tv = TypedValue()
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                val toolbarLayoutParams = Toolbar.LayoutParams(binding.toolbar.toolbarTitle.layoutParams)
                // The title's right margin is 1.25 action bar heights, so a 56 px bar gives (56 *
                // 1.25).toInt() = 70 px.
                toolbarLayoutParams.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0) //leftMargin, topMargin, rightMargin, bottomMargin
                binding.toolbar.toolbarTitle.layoutParams = toolbarLayoutParams
            }
            binding.toolbar.toolbar.setBackgroundColor(getColor(R.color.splash_background))
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.back_ic)
            binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
        }

        intent.extras?.let {
            val bundle = it
            type = bundle.getInt("event_type", 0)
            id = bundle.getInt("event_id", 0)
        }

        // The presenter gets this activity as both context and view before getEventData runs, so
        // the first fetch already has both set.
        val compl = EventPresenterCompl()
        compl.mContext = this
        compl.mEventView = this
        mEventPresenter = compl
        getEventData()
    }

    fun getEventData() {
        binding.progressBar.visibility = View.VISIBLE
        binding.retryLayout.llRetryRefreshRL.visibility = View.GONE
        mEventPresenter?.getEventData(type, id)
    }

    /**
     * A coin event (type 1) ignores qType and always gets EventCoinFragment; for type 2, qType 3
     * gives EventImageFragment. Each fragment receives the whole EventModel serialized under
     * "event_data".
     */
    fun initEvent(data: EventModel) {
        binding.progressBar.visibility = View.GONE
        binding.retryLayout.llRetryRefreshRL.visibility = View.GONE
        if (type == TYPE_COIN) {
            val fragmentManager = supportFragmentManager
            val fragment = EventCoinFragment()
            val args = Bundle()
            args.putSerializable("event_data", data)
            fragment.arguments = args
            // commitNowAllowingStateLoss swaps the fragment at once and does not throw if the
            // activity state was already saved, for example when data arrives while the screen is
            // in the background.
            fragmentManager.beginTransaction().replace(R.id.eventFrame, fragment).commitNowAllowingStateLoss()
        } else if (type == TYPE_GESTURES) {
            val fragmentManager = supportFragmentManager
            // A qType outside 1 to 4 matches no branch and leaves the frame as it was.
            when (data.qType) {
                1,2 -> {
                    val fragment = EventVideoFragment()
                    val args = Bundle()
                    args.putSerializable("event_data", data)
                    fragment.arguments = args
                    fragmentManager.beginTransaction().replace(R.id.eventFrame, fragment).commitNowAllowingStateLoss()
                }
                3 -> {
                    val fragment = EventImageFragment()
                    val args = Bundle()
                    args.putSerializable("event_data", data)
                    fragment.arguments = args
                    fragmentManager.beginTransaction().replace(R.id.eventFrame, fragment).commitNowAllowingStateLoss()
                }
                4 -> {
                    val fragment = EventWebViewFragment()
                    val args = Bundle()
                    args.putSerializable("event_data", data)
                    fragment.arguments = args
                    fragmentManager.beginTransaction().replace(R.id.eventFrame, fragment).commitNowAllowingStateLoss()
                }
            }
        }
        binding.toolbar.toolbarTitle.text = data.gameTitle
    }

    /**
     * The click listener is set again on every error, replacing the previous one, and tapping it
     * repeats the same fetch.
     */
    fun setError(message: String) {
        binding.retryLayout.llRetryRefreshRL.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.retryLayout.tvRetryAlertTV.text = message
        binding.retryLayout.llRetryRefreshRL.setOnClickListener {
            getEventData()
        }
    }

    fun alertEventNotReady() {
        val customAlertDialog = CustomAlertDialog(this)
        customAlertDialog.setShowCancel(false)
        customAlertDialog.setTitle(resources.getString(R.string.event_finished))
        customAlertDialog.setConfirmText(getString(R.string.confirm))
        customAlertDialog.binding.confirm.setOnClickListener {
            finish()
            customAlertDialog.dismiss()
        }
        // A dialog cannot be shown on a finishing or destroyed activity, so in that case it is
        // skipped.
        if (!this.isFinishing && !this.isDestroyed) {
            customAlertDialog.show()
        }
    }
}
