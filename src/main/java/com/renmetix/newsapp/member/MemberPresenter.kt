package com.renmetix.newsapp.member

/**
 * Groups per-screen presenter interfaces; LoginPresenter's members are those LoginPresenterCompl
 * overrides.
 */
interface MemberPresenter {
    interface ActivePresenter {}

    interface RegisterPresenter {}

    interface ChangeMemberAvatarPresenter {}

    interface LoginPresenter {
        fun socialLogin(source: String?, map: HashMap<String, Any>)

        fun getMemberInfo()
    }
}
