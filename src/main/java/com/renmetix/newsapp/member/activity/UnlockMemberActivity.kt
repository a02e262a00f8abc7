package com.renmetix.newsapp.member.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.member.model.MemberOptionModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil

/**
 * The gate in front of a member option ("memberOption"): a signed-in member goes on to the
 * option's member page, anyone else to the sign-in screen.
 */
class UnlockMemberActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val option = intent.getParcelableExtra<MemberOptionModel>("memberOption")
        val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            this, "member", "memberToken",
            GetSocialLoginResponse(), GetSocialLoginResponse::class.java
        )
        if (memberToken?.token.isNullOrEmpty()) {
            startActivity(Intent(this, InvokeLoginActivity::class.java))
        } else if (option != null) {
            OTTExchangeCompl.startGoToCertainMemberPage(this, option.id)
        }
        finish()
    }
}
