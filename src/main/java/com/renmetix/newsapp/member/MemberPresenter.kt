package com.renmetix.newsapp.member

/**
 * Groups per-screen presenter interfaces; LoginPresenter's and VerifyPresenter's members are those
 * their implementers override.
 */
interface MemberPresenter {
    /** The member centre's requests (MemberCenterPresenterCompl), as the OLD MemberCenterActivity makes them. */
    interface ActivePresenter {
        fun getMemberCoins()

        fun getMemberOption()

        fun getMemberActive()
    }

    interface RegisterPresenter {
        fun register(jsonParams: HashMap<String, Any>)
    }

    interface ChangeMemberAvatarPresenter {
        fun ChangeMemberAvatar(map: HashMap<String, String>)
    }

    interface LoginPresenter {
        fun socialLogin(source: String?, map: HashMap<String, Any>)

        fun getMemberInfo()

        fun login(map: HashMap<String, String>)
    }

    interface VerifyPresenter {
        fun verifyCode(code: HashMap<String, String>, verifyType: Int)
    }
}
