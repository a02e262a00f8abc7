/*
 * Groups presenter contracts: loading event data by type and id, event lists, sending a reply map,
 * award lists, and a member-less interface for the reply adapter's callbacks.
 */
package com.renmetix.newsapp.event

/**
 * The event presenters' contracts. AnswerReplyActivity implements AnswerReplyAdapterInterFace.
 */
interface EventPresenter {
    fun getEventData(type: Int, id: Int)

    interface EventListPresenter {
        fun getEventList()
    }

    interface ReplyPresenter {
        fun sendReply(eventData: HashMap<String, Any?>)
    }

    interface AnswerReplyAdapterInterFace

    interface AwardPresenter {
        fun getAwardList(eventId: Int, eventType: Int)
    }
}
