package com.renmetix.newsapp.event

/**
 * Groups interfaces that have no members. AnswerReplyActivity implements
 * AnswerReplyAdapterInterFace.
 */
interface EventPresenter {
    interface EventListPresenter

    interface ReplyPresenter

    interface AnswerReplyAdapterInterFace

    interface AwardPresenter
}
