/*
 * Receives loaded native ads for a picture marquee and inserts each one into marqueeListForShow at
 * the index given by its adPosition. The Ref holders come from the caller, so firstAdPosition and
 * counts carry over across several initNativeAD calls. Once the running count of delivered ads
 * reaches adNumber, the list is handed to setPicMarquee for this holder, which must be a
 * PicMarqueeViewHolder.
 */
package com.renmetix.newsapp.news.list

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.utils.ADUtilListener
import kotlin.jvm.internal.Ref

class MarqueeAdListener(
    private val marqueeListForShow:ArrayList<BaseFormatTypeModel>,
    private val firstAdPosition:Ref.ObjectRef<Int>,
    private val counts:Ref.IntRef,
    private val adNumber:Ref.IntRef,
    private val adapter: NewsListAdapter,
    val holder: RecyclerView.ViewHolder
) :
    ADUtilListener() {
    override fun initNativeAD(list: ArrayList<FormatAdModel>) {
        list.forEach {
            if(!it.adPosition.isNullOrEmpty()){
                    val item = BaseFormatTypeModel()
                    item.item = it.item
                    // toInt needs a numeric string, and add needs an index between 0 and the
                    // current list size, or it throws.
                    val position = it.adPosition?.toInt() ?: return@forEach
                    marqueeListForShow.add(position, item)
                    if (firstAdPosition.element == null) {
                        firstAdPosition.element = position
                    }
                    else{
                        // 新廣告插在第一個廣告之前時，把第一個廣告與其後一項對調
                        if(firstAdPosition.element!! > position){
                            val item =marqueeListForShow[firstAdPosition.element!!]
                            marqueeListForShow[firstAdPosition.element!!]=marqueeListForShow[firstAdPosition.element!!+1]
                            marqueeListForShow[firstAdPosition.element!!+1]=item
                        }
                    }
                }
            }
        // Counts every ad in the batch, including ones skipped for having no adPosition.
        counts.element += list.size
        if (counts.element >= adNumber.element) {
            holder as NewsListAdapter.PicMarqueeViewHolder
            adapter.setPicMarquee(holder, marqueeListForShow)
        }
    }
}
