/*
 * Hosts the photo series screen: onCreate draws edge to edge, adjusts the root for the status bar
 * gap and places a PhotoSeriesPageFragment in fcv_LiveNewsHome, while onStart sets a white status
 * bar each time the activity becomes visible.
 */
package com.renmetix.newsapp.photo_series

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityPhotoSeriesBinding
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class PhotoSeriesActivity: AppCompatActivity() {

    lateinit var binding : ActivityPhotoSeriesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhotoSeriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val root = binding.root
        Util.shrinkStatusBarGap(root)
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The fragment is placed only on first creation; after recreation the restored
            // PhotoSeriesPageFragment is kept.
            fragmentTransaction.replace(R.id.fcv_LiveNewsHome, PhotoSeriesPageFragment())
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val statusBarUtil = StatusBarUtil.getInstance()
        if (statusBarUtil != null) {
            StatusBarUtil.setStatusBar(window, R.color.white)
        }
    }
}
