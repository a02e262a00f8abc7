/*
 * Opens a programme content screen. It reads a live id and a detail id from the launching Intent,
 * passes them to a ProgrammeContentFragment, and sets the status bar colour on every start.
 */
package com.renmetix.newsapp.programme.content

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityProgrammeContentBinding
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class ProgrammeContentActivity : AppCompatActivity() {
    lateinit var binding: ActivityProgrammeContentBinding;


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityProgrammeContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootView.setBackgroundColor(getColor(R.color.black_primary_dark))
        Util.shrinkStatusBarGap(binding.rootView)

        // Bundle.getInt returns 0 for a missing key, so liveId is null only when the Intent has no
        // extras at all. In that case no fragment is created.
        val liveId = intent.extras?.getInt(ProgrammeContentEnum.PROGRAMME_LIVE_ID)
        var contentListFragment: ProgrammeContentFragment? = null
        if (liveId != null) {
            val dataContentId = intent.extras?.getInt(ProgrammeContentEnum.PROGRAMME_DATA_CONTENT_ID)
            contentListFragment = ProgrammeContentFragment()
            val contentListFragmentParameter = bundleOf( ProgrammeContentEnum.PROGRAMME_LIVE_ID to liveId,
                ProgrammeContentEnum.PROGRAMME_DATA_CONTENT_ID to dataContentId )
            contentListFragment.arguments = contentListFragmentParameter
        }

        // The transaction is committed even when no fragment was built. The apply block then adds
        // nothing, and the container stays empty.
        supportFragmentManager.beginTransaction()
            .apply {
                contentListFragment?.let { replace(R.id.programme_content_fragment, it, null) }
            }.commit()
    }

    override fun onStart() {
        super.onStart()
        // The status bar colour is applied only when getInstance returns a non-null value.
        StatusBarUtil.getInstance()?.let {
            StatusBarUtil.setStatusBar(
                this.window,
                R.color.black_primary_dark
            )
        }
    }
}
