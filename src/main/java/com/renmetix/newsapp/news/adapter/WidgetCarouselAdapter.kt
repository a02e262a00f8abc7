/*
 * Shows a mixed list of WidgetModel entries as weather, stock or recommend cards, each with its
 * own binding and holder class. The list is sorted by priority once at construction.
 * getItemViewType then maps each entry's action to 1, 2 or 3, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder back to that class and fills it. These
 * three methods must agree on the numbers, because the casts depend on them. mContext is used only
 * to resolve the stock trend colors, and each card's click goes to HomeActivityClickListener with
 * a per-type constant.
 */
package com.renmetix.newsapp.news.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.widget.WidgetModel
import com.renmetix.newsapp.databinding.ItemWidgetRecommendBinding
import com.renmetix.newsapp.databinding.ItemWidgetStockBinding
import com.renmetix.newsapp.databinding.ItemWidgetWeatherBinding
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.displayPic

class WidgetCarouselAdapter(
    val mContext: Context,
    val widgetCarouselModels: ArrayList<WidgetModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Sorts the caller's list in place, ascending by priority, before any position is used.
        // sortBy is stable, so entries with equal priority keep their original order.
        widgetCarouselModels.sortBy { it.priority }
    }

    /**
     * ===========================================================
     *  RecyclerView 自動調用的方法
     * =========================================================== */
    override fun getItemCount(): Int {
        // This is the size of the already sorted list; items added to it later are not re-sorted,
        // since sorting happens only in init.
        return widgetCarouselModels.size
    }

    // view types: 1 = weather, 2 = stock, 3 = recommend (default)
    override fun getItemViewType(position: Int): Int {
        // action doubles as the view type: "1" gives weather and "2" stock. Null, non-numeric or
        // any other number gives 3 (recommend), since onCreateViewHolder throws for other values.
        val bundleKey = widgetCarouselModels[position].action ?: return 3
        // For example, "2" gives 2, while "4" or "abc" give 3, and " 1" also gives 3 because
        // toIntOrNull does not trim spaces.
        return bundleKey.toIntOrNull()?.takeIf { it in 1..3 } ?: 3
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val widgetModel = widgetCarouselModels[position]
        // itemViewType is the value getItemViewType gave when this holder was created, so it
        // matches the holder class cast in each branch.
        val viewType = holder.itemViewType

        when (viewType) {

            // weather
            1 -> {
                holder as WeatherViewHolder
                with(holder.binding) {
                    // Only the last weatherInfo entry is shown. With an empty list the block is
                    // skipped and the views keep whatever text and image they last had.
                    widgetModel.weatherInfo.lastOrNull()?.apply {

                        tvWeatherArea.text = area
                        tvWeatherTemperature.text = temperature
                        tvWeatherPop.text = pop
                        imgWeatherIcon.displayPic(cwaIconURL)
                    }
                }

                // setOnClickListener replaces the recycled view's previous listener; weather cards
                // pass 21.
                holder.itemView.setOnClickListener(
                    HomeActivityClickListener(
                        21,
                        holder,
                        this
                    )
                )
            }

            // stock
            2 -> {
                holder as StockViewHolder
                with(holder.binding) {

                    tvStockTAIEX.text = widgetModel.title
                    tvStockDailyReturn.text = widgetModel.shortSlug
                    tvStockDate.apply {

                        // When DateUtil.instance is set, this builds "MM/dd HH:mm 更新" from the
                        // stock query fields. Otherwise the text is just " 更新", with a leading
                        // space.
                        val originalDate =
                            (if (DateUtil.instance != null) {
                                val queryDate = widgetModel.stockInfo.queryDate
                                val queryTime = widgetModel.stockInfo.queryTime

                                // find is unanchored. A queryDate with a four-digit year, a slash
                                // and MM/dd keeps only the MM/dd group, and a queryTime of
                                // HH:mm:ss keeps HH:mm. A field that does not match adds an empty
                                // string, so a missing time gives "MM/dd  更新" with two spaces.
                                val dateRegex = Regex("\\d{4}/(\\d{2}/\\d{2})")
                                val timeRegex = Regex("(\\d{2}:\\d{2}):\\d{2}")

                                val dateValue =
                                    dateRegex.find(queryDate)?.groupValues?.get(1) ?: ""
                                val timeValue =
                                    timeRegex.find(queryTime)?.groupValues?.get(1) ?: ""

                                "$dateValue $timeValue"
                            } else {
                                ""
                            }) + " 更新"

                        text = originalDate
                    }

                    val upDownMark = widgetModel.stockInfo.upDownMark

                    // Only an exact "+" selects trend_red; any other mark, including "-" or empty,
                    // selects trend_green.
                    val textColor = mContext.getColor(
                        if ("+" == upDownMark) R.color.trend_red else R.color.trend_green
                    )
                    tvStockTAIEX.setTextColor(textColor)
                    tvStockDailyReturn.setTextColor(textColor)
                    // tvStockTitle gets the same trend color, though its text is not set here.
                    tvStockTitle.setTextColor(textColor)
                }

                // Stock cards pass 22, so their clicks can be told apart from the weather and
                // recommend cards.
                holder.itemView.setOnClickListener(
                    HomeActivityClickListener(
                        22,
                        holder,
                        this
                    )
                )
            }

            // recommend
            3 -> {
                holder as RecommendViewHolder
                with(holder.binding) {

                    tvRecommendTitle.text = widgetModel.title
                    tvRecommendSubtitle.text = widgetModel.shortSlug
                    tvRecommendIcon.displayPic(widgetModel.imgURL)
                }
                // Recommend cards pass 23; every entry whose action is not "1" or "2" lands in
                // this branch.
                holder.itemView.setOnClickListener(
                    HomeActivityClickListener(
                        23,
                        holder,
                        this
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each branch inflates without attaching, and RecyclerView adds the view.
        return when (viewType) {

            1 -> {
                val binding: ItemWidgetWeatherBinding =
                    ItemWidgetWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WeatherViewHolder(binding)
            }

            2 -> {
                val binding: ItemWidgetStockBinding =
                    ItemWidgetStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StockViewHolder(binding)
            }

            3 -> {
                val binding: ItemWidgetRecommendBinding =
                    ItemWidgetRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecommendViewHolder(binding)
            }

            else -> {
                // getItemViewType returns only 1, 2 or 3, so this branch is reached only if the
                // method is called with another type.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    class WeatherViewHolder(val binding: ItemWidgetWeatherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
        }
    }

    class StockViewHolder(val binding: ItemWidgetStockBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
        }
    }

    class RecommendViewHolder(val binding: ItemWidgetRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
        }
    }
}
