package com.renmetix.newsapp.member

import com.renmetix.newsapp.BaseListFragmentView
import java.util.HashMap

interface MemberView {
    interface MemberActive: BaseListFragmentView.BaseErrorView

    interface RegisterView: BaseListFragmentView.BaseErrorView {
        /**
         * Each callback gets back the register parameters (AccessToken, RegisterSource,
         * SocialUserInfo), which the social login then sends again.
         */
        fun onPhoneRegister(resp: HashMap<String, Any>)
        fun onSocialRegister(resp: HashMap<String, Any>)
        fun alreadyRegister(resp: HashMap<String, Any>)
        fun onSocialRegisterError(error: String)
    }

    interface ChangeMemberAvatarView: BaseListFragmentView.BaseErrorView

    /**
     * Error reporting comes from BaseErrorView, alongside these member-info callbacks.
     */
    interface LoginView: BaseListFragmentView.BaseErrorView {
        fun onMemberInfoGet()
        fun onMemberInfoError(error: String)
        fun onSocialLogin()
    }

    interface MemberInfo : BaseListFragmentView.BaseErrorView
}
