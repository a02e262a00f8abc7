/*
 * Binds each VideoNewsModel in the supplied list to one inflated ItemNewsListVideoCarouseBinding
 * row, showing a picture from imageUrl, a title and a date line. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it by position. The holder only
 * keeps the binding. Font sizes are read from FontSize on every bind, and the row click is handed
 * to HomeActivityClickListener together with the holder and this adapter.
 */
package com.renmetix.newsapp.news.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.been.news.VideoNewsModel
import com.renmetix.newsapp.databinding.ItemNewsListVideoCarouseBinding
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil.FontSize
import com.renmetix.newsapp.utils.displayPic

/**
 * The list is held by reference, not copied, so item count and positions follow it directly.
 * Changing it needs a matching notify call to keep the view in step.
 */
class VideoCarouselAdapter(
    val videoCarouselModels: ArrayList<VideoNewsModel>,
    val newsCategoryName: String
) :
    RecyclerView.Adapter<VideoCarouselAdapter.VideoCarouselViewHolder>() {

    /**
     * ===========================================================
     *  RecyclerView 自動調用的方法
     * =========================================================== */
    override fun getItemCount() = videoCarouselModels.size

    override fun onBindViewHolder(holder: VideoCarouselViewHolder, position: Int) {

        val newsModels = videoCarouselModels[position]
        val videoCarouselModel = newsModels

        val imageURL = videoCarouselModel.imageUrl

        with(holder.binding) {

            // pic
            imgListVideoCarousePic.displayPic(imageURL)

            // tvTitle
            tvListVideoCarouseTitle.apply {

                text = videoCarouselModel.captionText
                // Caps the title at two lines and ends any overflow with an ellipsis.
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                // The size is read from FontSize on each bind, so a changed setting shows once
                // rows are rebound.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    FontSize.newsListTitleSize
                )
            }

            // tvDate
            tvListVideoCarouseDate.apply {

                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    FontSize.newsListSubTitleSize
                )

                val originalDate = videoCarouselModel.startTime

                // calculateTimeDiff is only called when DateUtil.instance is set; otherwise the
                // raw startTime string is shown unchanged.
                text =
                    if (DateUtil.instance != null) {
                        DateUtil.calculateTimeDiff(originalDate)
                    } else {
                        originalDate
                    }
            }

            // The listener is set on every bind, so a recycled row always gets a listener built
            // with its current holder. The constant 20 is passed as is, while the widget carousel
            // passes 21 to 23.
            rlListVideoCarouseLayout.setOnClickListener(
                HomeActivityClickListener(
                    20,
                    holder,
                    this@VideoCarouselAdapter
                )
            )
        }
    }

    /**
     * The parent is passed so the root's layout params resolve, but attachToParent is false
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCarouselViewHolder {
        return ItemNewsListVideoCarouseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding -> VideoCarouselViewHolder(binding) }
    }

    class VideoCarouselViewHolder(val binding: ItemNewsListVideoCarouseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
