package com.renmetix.newsapp.member

/**
 * Groups per-screen presenter interfaces; VerifyPresenter declares the call its implementer overrides.
 */
interface MemberPresenter {
    interface ActivePresenter {}

    interface RegisterPresenter {}

    interface ChangeMemberAvatarPresenter {}

    interface LoginPresenter {}

    interface VerifyPresenter {
        fun verifyCode(code: HashMap<String, String>, verifyType: Int)
    }
}
