/*
 * One click listener serves every clickable part of the member centre, and kind picks what a click
 * does. Each click first reads the stored member token and counts the member as signed in when
 * that token is non-empty. The avatar row and the coin views then act only for a signed-in member;
 * a signed-out member is sent to InvokeLoginActivity instead. The other kinds close the activity,
 * reload, close the message dialog or fetch member info again. The fragment must be attached when
 * a click arrives, because requireContext and requireActivity throw otherwise.
 */
package com.renmetix.newsapp.member.fragment

import android.content.Intent
import android.view.View
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.member.activity.CropPicBaseActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.utils.SharedPreferenceUtil

/** The member centre's clicks; kind is one of the constants below. */
const val memberInfoJumpSignIn = 0
const val fromMemberWithCloseBtn = 1
const val fromRetryLayout = 2
const val sanlihCoinIcon = 3
const val sanlihCoinInfo = 4
const val sanlihCoinNumber = 5
const val changeUserAvatar = 6
const val tryAgainAPI = 7

/**
 * A kind outside the constants below matches no branch of the when in onClick, so that click does
 * nothing.
 */
class MemberCenterClickListener(
    private val fragment: MemberCenterFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        // The delegate is built inside onClick, so a new one is made on every click.
        val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            context, "member", "memberToken",
            GetSocialLoginResponse(), GetSocialLoginResponse::class.java
        )
        // A missing token and an empty token both count as signed out. For example, a token of ""
        // gives signedIn false.
        val signedIn = !memberToken?.token.isNullOrEmpty()
        when (kind) {
            // Signed out: the login row; signed in: a new avatar, cropped by CropPicBaseActivity (request 131)
            memberInfoJumpSignIn -> if (signedIn) {
                val intent = Intent(context, CropPicBaseActivity::class.java)
                fragment.startActivityForResult(intent, fragment.UserPicCallback)
            } else {
                fragment.startActivity(Intent(context, InvokeLoginActivity::class.java))
            }
            fromMemberWithCloseBtn -> fragment.requireActivity().finish()
            // onResume is called directly here to repeat the fragment's loading.
            fromRetryLayout -> fragment.onResume()
            // All three coin views share one branch. The info view opens the "store" page, while
            // the icon and the number open "from_coin".
            sanlihCoinIcon, sanlihCoinNumber, sanlihCoinInfo -> if (signedIn) {
                OTTExchangeCompl.startGoToCertainMemberPage(
                    fragment.requireActivity(),
                    if (kind == sanlihCoinInfo) "store" else "from_coin"
                )
            } else {
                fragment.startActivity(Intent(context, InvokeLoginActivity::class.java))
            }
            changeUserAvatar -> fragment.closeMessageDialog()
            tryAgainAPI -> fragment.getMemberInfo()
        }
    }
}
