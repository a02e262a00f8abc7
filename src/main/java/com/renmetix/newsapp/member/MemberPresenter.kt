package com.renmetix.newsapp.member

/**
 * Groups per-screen presenter interfaces; none of them declares methods.
 */
interface MemberPresenter {
    interface ActivePresenter {}

    interface RegisterPresenter {}

    interface ChangeMemberAvatarPresenter {}

    interface LoginPresenter {}
}
