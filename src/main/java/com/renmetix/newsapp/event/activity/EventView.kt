package com.renmetix.newsapp.event.activity

import com.renmetix.newsapp.BaseListFragmentView

/**
 * Groups the event screen contracts; each one inherits the shared error callback.
 */
interface EventView {
    interface EventListView: BaseListFragmentView.BaseErrorView

    interface ReplyView: BaseListFragmentView.BaseErrorView

    interface AwardView: BaseListFragmentView.BaseErrorView {
        fun onAwardListGet(mData: ArrayList<Any>)
    }
}
