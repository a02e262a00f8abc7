package com.renmetix.newsapp.member

/**
 * Groups per-screen presenter interfaces.
 */
interface MemberPresenter {
    interface ActivePresenter {}

    interface RegisterPresenter {
        fun register(jsonParams: HashMap<String, Any>)
    }

    interface ChangeMemberAvatarPresenter {
        fun ChangeMemberAvatar(map: HashMap<String, String>)
    }

    interface LoginPresenter {
        fun socialLogin(source: String?, map: HashMap<String, Any>)
        fun getMemberInfo()
    }
}
