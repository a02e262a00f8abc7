/*
 * Binds topic content items into large news-list rows. Each row shows the slug as its title, the
 * online time, an image whose URL is built from the item's image ID and file, and a video hint.
 * Both lateinit fields must be assigned before the RecyclerView calls getItemCount or binds a row,
 * or reading them throws. Row clicks go out through onItemClick.
 */
package com.renmetix.newsapp.topic.content

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.been.topic.TopicContentModel
import com.renmetix.newsapp.databinding.ItemNewsListBigBinding
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.displayPic

/**
 * 專題內容列表
 */
class TopicContentAdapter :
    RecyclerView.Adapter<TopicContentAdapter.TopicContentViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder, so after replacing or changing it the
     * adapter must be notified before rows refresh.
     */
    lateinit var mTopicContentModels: ArrayList<TopicContentModel>
    /**
     * Passed unchanged as the second argument of every click callback.
     */
    lateinit var mNewsCategoryName: String

    // invoked with the clicked item and the current category name
    var onItemClick: ((TopicContentModel, String) -> Unit)? = null

    override fun onBindViewHolder(
        holder: TopicContentViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            val data = mTopicContentModels[position]
            tvListBigTitle.text = data.newSlug
            tvListBigDate.text = data.onlineTime
            // Sizes are reapplied on every bind, so rebound rows pick up the current FontSizeUtil
            // values.
            tvListBigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize())
            tvListBigDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize())
            val picUrl = UrlUtil.getPicUrl(
                data.imageID,
                data.imageFile
            )
            imgListBigPic.displayPic(picUrl)
            // Both branches set visibility because recycled holders keep their previous state.
            // GONE also stops the hint from taking space.
            imgListLeftBigHint.visibility = if (data.hasVideo) View.VISIBLE else View.GONE
        }
        holder.itemView
            .setOnClickListener {
                // Without a handler set, the click does nothing.
                onItemClick?.invoke(mTopicContentModels[position], mNewsCategoryName)
            }
    }

    override fun getItemCount(): Int {
        return mTopicContentModels.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopicContentViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            ItemNewsListBigBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return TopicContentViewHolder(
            binding
        )
    }

    class TopicContentViewHolder(val binding: ItemNewsListBigBinding) : RecyclerView.ViewHolder(binding.root)

}
