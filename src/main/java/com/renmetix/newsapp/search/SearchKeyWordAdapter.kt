/*
 * Builds the search screen as one RecyclerView over a mixed list of BaseFormatTypeModel entries,
 * where each entry's type picks the row layout. getItemViewType reads that type and
 * onCreateViewHolder inflates a matching holder. onBindViewHolder then casts the holder back and
 * fills it: types 0, 2 and 4 are titles, 1 is a recent keyword, 3 nests a PopularKeyWordAdapter
 * grid and 5 nests a PopularProjectAdapter list. Taps on keyword rows and on the nested grid all
 * go through the one OnClickListener. Deleting a keyword changes the list and the view model's
 * record in place.
 */
package com.renmetix.newsapp.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.divider.MaterialDividerItemDecoration
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.databinding.ItemSearchKeyWordBinding
import com.renmetix.newsapp.databinding.ItemSearchPopularTitleBinding
import com.renmetix.newsapp.databinding.ItemSearchPopularViewBinding
import com.renmetix.newsapp.databinding.ItemSearchProjectViewBinding

/**
 * mFormatKeywordList is the caller's own ArrayList, so removals made by the delete button also
 * show up wherever else that list is held.
 */
class SearchKeyWordAdapter(
    val mFormatKeywordList: ArrayList<Any>,
    val searchViewModel: SearchViewModel,
    val onClickListener: OnClickListener,
    val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class SearchKeyWordViewHolder(val binding: ItemSearchKeyWordBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class SearchPopularTitleViewHolder(val binding: ItemSearchPopularTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class PopularKeyWordViewHolder(val binding: ItemSearchPopularViewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class PopularProjectViewHolder(val binding: ItemSearchProjectViewBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    /**
     * Wrapping the function in a class lets one listener type serve both this adapter and
     * PopularKeyWordAdapter.
     */
    class OnClickListener(val clickListener: (keyword: String) -> Unit) {
        /*콜백함수: 다른 함수에 매개변수로 전달되는 함수.
        * OnClickListener 클래스의 객체를 생성할 때, clickListener에 값을 전달해야 한다.
        * 함수정의 TEXT : val clickListener: (keyword: String) -> Unit
        * 함수사용 TEXT : onClickListener.clickListener.invoke(model.item.toString()) 매개변수의 위치에서 읽음 model.item.toString()전달.*/
    }

    override fun getItemCount(): Int = mFormatKeywordList.size

    /**
     * Each element must be a BaseFormatTypeModel, or this cast throws. A type outside 0 to 5
     * throws later, in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = (mFormatKeywordList[position] as BaseFormatTypeModel).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mFormatKeywordList[position] as BaseFormatTypeModel
        val typeModel = item

        // The holder casts below hold only while these branches stay in step with the holder
        // classes chosen in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                (holder as SearchPopularTitleViewHolder).binding.apply {
                    // Only the type-0 title shows the clean icon and gets a click handler; types 2
                    // and 4 set only their text.
                    imgSearchPopularClean.visibility = View.VISIBLE
                    tvSearchPopularTitle.text = NewsApplication.instance.getString(R.string.recent_search)

                    // Clears the whole history (SearchClickListener's adapter branch)
                    imgSearchPopularClean.setOnClickListener(SearchClickListener(this@SearchKeyWordAdapter, 3))
                }
            }
            1 -> {
                (holder as SearchKeyWordViewHolder).binding.apply {
                    val searchIcon: ImageView = imgKeyWordSearchIcon
                    val keyWordName: TextView = tvKeyWordName

                    searchIcon.setImageResource(R.drawable.icon_news_search_keyword)
                    // For this type, item must be a String. The click handlers below send the same
                    // text through toString.
                    keyWordName.text = item.item as String

                    keyWordName.setOnClickListener {
                        onClickListener.clickListener(typeModel.item.toString())
                    }

                    imgKeyWordSearchIcon.setOnClickListener {
                        onClickListener.clickListener(typeModel.item.toString())
                    }

                    // Drops this one keyword from the list and from the stored history
                    imgKeyWordDeleteIcon.setOnClickListener {
                        // remove drops the first entry equal to typeModel, so a duplicate keyword
                        // further down stays.
                        mFormatKeywordList.remove(typeModel)
                        // If record is null, the safe call leaves it null. Otherwise the keyword
                        // is removed from the existing collection, and that same object is
                        // assigned back.
                        searchViewModel.record = searchViewModel.record?.apply { remove(typeModel.item.toString()) }
                        // The row's position is not tracked here, so the whole list is refreshed.
                        // This rebinds every row, including the rows that rebuild nested adapters.
                        notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                (holder as SearchPopularTitleViewHolder).binding.apply {
                    tvSearchPopularTitle.text = NewsApplication.instance.getString(R.string.recent_search_keyword)
                }
            }
            3 -> {
                (holder as PopularKeyWordViewHolder).binding.apply {
                    // A fresh inner adapter is made on each bind and replaces whatever the
                    // recycled grid held before.
                    val popularKeywordViewAdapter = PopularKeyWordAdapter(OnClickListener { keyword ->
                        onClickListener.clickListener(keyword)
                    })
                    this.recyclerSearchPopularView.apply {
                        this.layoutManager = GridLayoutManager(mContext, 2)
                        this.adapter = popularKeywordViewAdapter
                    }

                    // 2열 그리드에서 순위가 세로로 이어지도록 앞쪽 절반과 뒤쪽 절반을 번갈아 배치
                    val arrangedList = arrayListOf<String>()
                    val typeModelItem = typeModel.item as ArrayList<String>
                    // midIndex rounds up, so the left column gets the extra item. For example, 7
                    // keywords give midIndex 4 and the order 0,4,1,5,2,6,3; the grid fills row by
                    // row, so the left column reads 0 to 3 and the right 4 to 6. An empty list
                    // gives midIndex 0 and an empty grid.
                    val midIndex = ((typeModelItem.size + 1) / 2)

                    for (i in 0 until midIndex) {
                        arrangedList.add(typeModelItem[i])

                        if (i + midIndex < typeModelItem.size) {
                            arrangedList.add(typeModelItem[i + midIndex])
                        }
                    }

                    popularKeywordViewAdapter.submitList(arrangedList)
                }
            }
            4 -> {
                (holder as SearchPopularTitleViewHolder).binding.apply {
                    tvSearchPopularTitle.text = NewsApplication.instance.getString(R.string.recommend_project)
                }
            }
            5 -> {
                (holder as PopularProjectViewHolder).binding.apply {
                    // The project list is passed on as is, and PopularProjectAdapter casts each
                    // element when it binds.
                    val popularProjectViewAdapter = PopularProjectAdapter(typeModel.item as ArrayList<Any>)
                    this.recyclerSearchProjectView.apply {
                        this.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        // This holder can be rebound, so the count check stops dividers from
                        // stacking. The insets are in pixels, and the last project gets no line
                        // under it.
                        if (this.itemDecorationCount == 0) this.addItemDecoration(MaterialDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL).apply {
                            this.dividerInsetStart = 20
                            this.dividerInsetEnd = 20
                            this.isLastItemDecorated = false
                            this.setDividerColor(mContext.getColor(R.color.app_line_color))
                        })
                        this.adapter = popularProjectViewAdapter
                    }
                }
            }
        }
    }

    /**
     * The handled types must match the values getItemViewType returns; any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0, 2, 4 -> SearchPopularTitleViewHolder(ItemSearchPopularTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> SearchKeyWordViewHolder(ItemSearchKeyWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> PopularKeyWordViewHolder(ItemSearchPopularViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        5 -> PopularProjectViewHolder(ItemSearchProjectViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> {
            throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
