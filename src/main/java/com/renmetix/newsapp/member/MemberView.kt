package com.renmetix.newsapp.member

import com.renmetix.newsapp.BaseListFragmentView
import com.renmetix.newsapp.base.BaseFormatTypeModel
import java.util.HashMap

interface MemberView {
    /**
     * The member centre as MemberCenterPresenterCompl reports to it: the rows of GetMemberActive,
     * the member's coins (-1: none), and the coin view hidden when they cannot be read.
     */
    interface MemberActive: BaseListFragmentView.BaseErrorView {
        fun onMemberActiveGot(BaseFormatTypeModels: ArrayList<BaseFormatTypeModel>)
        fun onMemberCoinsGet(coins: Int)
        fun showSanlihCoins(show: Boolean)

        /** The option grid's row (type 9); the NEW member centre builds that row itself. */
        fun onMemberOption(baseFormatModel: BaseFormatTypeModel) {}
    }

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

    /**
     * Where ChangeMemberAvatarPresenterCmpl reports an upload: closes the progress dialog and
     * reloads the member info on success, or shows the error.
     */
    interface ChangeMemberAvatarView: BaseListFragmentView.BaseErrorView {
        fun closeMessageDialog()
        fun getMemberInfo()
        fun changeMemberAvatarError(message: String?)
    }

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
