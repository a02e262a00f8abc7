/*
 * Shows the list of events. onCreate binds the layout, creates the presenter with this activity,
 * starts the first fetch and then styles the toolbar. getEventList shows the spinner and hides the
 * retry panel before each fetch. onEventListGet either fills the RecyclerView or, for an empty
 * list, shows a dialog whose only button closes the screen. setErrorMessage reveals the retry
 * panel, and tapping it runs getEventList again.
 */
package com.renmetix.newsapp.event.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.event.EventListInfoModel
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ActivityEventListBinding
import com.renmetix.newsapp.event.adapter.EventListAdapter
import com.renmetix.newsapp.event.compl.EventListPresenterCompl
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util
import java.util.ArrayList

class EventListActivity : AppCompatActivity(), EventView.EventListView {

    private lateinit var binding: ActivityEventListBinding
    private var mPresenterCompl: EventListPresenterCompl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityEventListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.shrinkStatusBarGap(binding.root)
        // This activity is passed twice, as the context and as the EventListView whose
        // setErrorMessage reports failures.
        mPresenterCompl = EventListPresenterCompl(this, this )
        // The fetch starts before the toolbar is set up; the bindings it touches already exist
        // after setContentView.
        getEventList()
        setSupportActionBar(binding.toolbar.toolbar)
        val tv = TypedValue()
        if (supportActionBar != null) {
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                val toolbarLayoutParams = Toolbar.LayoutParams(binding.toolbar.toolbarTitle.layoutParams)
                // Right margin of 1.25 action bar heights, so a 48 px bar gives 60 px.
                toolbarLayoutParams.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0) //leftMargin, topMargin, rightMargin, bottomMargin
                binding.toolbar.toolbarTitle.layoutParams = toolbarLayoutParams
            }
            supportActionBar!!.setHomeButtonEnabled(true)
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.back)
            binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
        }
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.events)
        binding.retryLayout.llRetryRefreshRL.setOnClickListener {
            getEventList()
        }

    }
    fun getEventList() {
        binding.progressBar.visibility = VISIBLE
        binding.retryLayout.llRetryRefreshRL.visibility = GONE
        mPresenterCompl?.getEventList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter was built with this activity, so detaching it drops the RecyclerView's link
        // to it when the screen is destroyed.
        binding.recyclerView.adapter = null
    }

    fun onEventListGet(list: ArrayList<EventListInfoModel>) {
        // A new layout manager and adapter are made on every call, so a repeated fetch replaces
        // the list instead of adding to it.
        if (list.size != 0) {
            binding.progressBar.visibility = GONE
            binding.recyclerView.layoutManager = CustomLinearLayoutManager(this@EventListActivity)
            val adapter = EventListAdapter(this@EventListActivity, list)
            binding.recyclerView.adapter = adapter
        } else {
            val customAlertDialog = CustomAlertDialog(this)
            customAlertDialog.setTitle(resources.getString(R.string.warning))
            customAlertDialog.setMessage(resources.getString(R.string.this_route_empty))
            customAlertDialog.setShowCancel(false)
            customAlertDialog.setConfirmText(resources.getString(R.string.back))
            customAlertDialog.binding.confirm.setOnClickListener { finish() }
            customAlertDialog.show()
        }
    }

    /**
     * The message appears twice, in the retry panel and as a short toast; the panel's click
     * listener set in onCreate stays in place.
     */
    override fun setErrorMessage(errorMsg: String) {
        binding.progressBar.visibility = GONE
        binding.retryLayout.tvRetryAlertTV.text = errorMsg
        binding.retryLayout.llRetryRefreshRL.visibility = VISIBLE
        Toast.makeText(this, errorMsg , Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // The status bar colour is reapplied on every start, not only on creation, and only when
        // StatusBarUtil.getInstance() returns non-null.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.app_background)
        }
    }

}
