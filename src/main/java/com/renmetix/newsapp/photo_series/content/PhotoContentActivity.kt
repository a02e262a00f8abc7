/*
 * Shows a full-screen, swipeable list of PhotoProject images with a "current/total" counter, plus
 * a description and share button taken from the first item. The list comes either from a
 * Serializable "data" extra or from PhotoContentViewModel, which fetches it by "photo_id". Both
 * paths end in initViews, which builds the pager and dismisses the loading dialog opened in
 * onCreate. Tapping close notifies the static listener and then finishes the activity.
 */
package com.renmetix.newsapp.photo_series.content

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.photo.PhotoProject
import com.renmetix.newsapp.databinding.ActivityPhotoContentBinding
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.StatusBarUtil

/**
 * ProgressDialog and getSerializable(String) are deprecated platform APIs used below.
 */
@Suppress("DEPRECATION")
class PhotoContentActivity : AppCompatActivity() {

    interface onShowErrorDialog {
        /**
         * The default body does nothing, so implementers override it only when they need the close
         * notification.
         */
        fun showErrorDialog() {

        }
    }

    companion object {
        /**
         * Held in the companion, so one listener is shared by every instance of this activity; it
         * is invoked when the close button is tapped.
         */
        var onShowDialogListener: onShowErrorDialog? = null
    }

    private lateinit var binding: ActivityPhotoContentBinding
    private var dialog: ProgressDialog? = null
    private var mPhotoContentModels: ArrayList<PhotoProject>? = null
    private val photoContentViewModel: PhotoContentViewModel by lazy {
        ViewModelProvider(this)[PhotoContentViewModel::class.java]
    }
    /**
     * One-based page number for the counter; pageText turns page 3 of 10 items into "3/10".
     */
    private var page = 1
    private val pageText = "%s/%s"

    /**
     * Dismisses only a dialog that is showing, and skips it while the activity is finishing or
     * destroyed.
     */
    private fun dismissProgressDialog() {
        dialog?.let {
            if (it.isShowing) {
                if (!isFinishing && !isDestroyed) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Requires mPhotoContentModels to be set first, since the counter, description, share target
     * and starting page all read from it.
     */
    private fun initViews() {
        val bundle = intent.extras
        val photoContentPageAdapter = PicContentPageAdapter()
        mPhotoContentModels?.let {
            photoContentPageAdapter.mPhotoContentModels = it
        }
        binding.vpPhotoContent.adapter = photoContentPageAdapter
        // Keeps one page built on each side of the visible page.
        binding.vpPhotoContent.offscreenPageLimit = 1
        binding.tvImgPhotoContentPagerTV.text =
            String.format(pageText, page, mPhotoContentModels?.size)
        if (mPhotoContentModels?.get(0)?.projectDescription?.isEmpty() == true) {
            binding.pagerDescribe.visibility = View.GONE
            binding.imgImgPhotoContentShareIV.visibility = View.GONE
        }
        binding.pagerDescribe.text = mPhotoContentModels?.get(0)?.projectDescription ?: ""
        binding.imgPhotoContentCloseIV.setOnClickListener {
            onShowDialogListener?.showErrorDialog()
            finish()
        }
        // Shares the first item's title and URL, whichever page is currently shown.
        binding.imgImgPhotoContentShareIV.setOnClickListener {
            if (mPhotoContentModels != null) {
                IntentUtil().share(
                    mPhotoContentModels!![0].projectTitle,
                    mPhotoContentModels!![0].shareURL
                )
            }
        }
        binding.vpPhotoContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position is zero-based: position 4 of 12 items shows "5/12".
            override fun onPageSelected(position: Int) {
                page = position + 1
                binding.tvImgPhotoContentPagerTV.text =
                    String.format(pageText, page, mPhotoContentModels?.size)
            }
        })
        // The callback is registered above before this jump, so setting currentItem also updates
        // the counter. The extra is matched against fullImagePath; with no match, the pager stays
        // on page 0.
        val currentPage = bundle!!.getString("current_page")
        currentPage?.let {
            for (i in mPhotoContentModels!!.indices) {
                if (it == mPhotoContentModels!![i].fullImagePath) {
                    binding.vpPhotoContent.currentItem = i
                    break
                }
            }
        }
        dismissProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (dialog == null) {
            dialog = ProgressDialog(this)
        }
        // The placeholder created above is not showing, so ProgressDialog.show replaces it with a
        // visible, indeterminate dialog.
        if (!dialog!!.isShowing) {
            if (!isFinishing && !isDestroyed) {
                dialog = ProgressDialog.show(this, null, resources.getString(R.string.loading), true)
            }
        }

        // Without extras, onCreate returns here and loads nothing.
        val bundle: Bundle = intent.extras ?: return

        // The local-data path logs a screen view built from the first item's type name and the
        // "news_name" extra.
        if (bundle.getSerializable("data") != null) {
            mPhotoContentModels = bundle.getSerializable("data") as ArrayList<PhotoProject>
            GAManager.logEvent(
                "screen_view",
                hashMapOf(
                    "screen_class" to "內頁",
                    "screen_name" to "圖輯｜${mPhotoContentModels?.get(0)?.projectTypeName}｜${bundle.getSerializable("news_name")}"
                )
            )
            initViews()
        } else {
            photoContentViewModel.getPicContentUrl(bundle.getInt("photo_id"))
            // The observer is tied to this activity's lifecycle; a non-empty list is stored before
            // initViews reads it.
            photoContentViewModel._photoContentList.observe(this) {
                // An empty list is the view model's failure: nothing to show, so the screen closes
                // after a toast (as the old gallery did).
                if (it.isNullOrEmpty()) {
                    dismissProgressDialog()
                    Toast.makeText(this, getString(R.string.load_data_error), Toast.LENGTH_SHORT).show()
                    finish()
                    return@observe
                }
                mPhotoContentModels = it
                initViews()
            }
        }
    }


    override fun onDestroy() {
        // Dismissing the dialog here prevents it from staying attached to a window that is being
        // destroyed.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The status bar colour is set only when getInstance returns non-null; the instance itself
        // is not used.
        StatusBarUtil.getInstance()?.let {
            StatusBarUtil.setStatusBar(window, R.color.titleColorText)
        }
    }

}
