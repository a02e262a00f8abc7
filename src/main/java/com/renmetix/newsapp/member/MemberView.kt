package com.renmetix.newsapp.member

import com.renmetix.newsapp.BaseListFragmentView
import java.util.HashMap

interface MemberView {
    interface MemberActive: BaseListFragmentView.BaseErrorView

    interface RegisterView: BaseListFragmentView.BaseErrorView {
        /**
         * Responses arrive as raw maps with unchecked key and value types, so callers must cast
         * the entries.
         */
        fun onPhoneRegister(resp: HashMap<*, *>)
        fun onSocialRegister(resp: HashMap<*, *>)
        fun alreadyRegister(resp: HashMap<*, *>)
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

    interface ChangerPasswordView : BaseListFragmentView.BaseErrorView {
        fun onChangePassword(message: String)
    }

    interface ForgetPasswordView : BaseListFragmentView.BaseErrorView {
        fun onForgetPassword(customerId: String)
    }

    interface VerifyCode : BaseListFragmentView.BaseErrorView {
        fun onVerifyCode(cusinfomid: String)
    }
}
