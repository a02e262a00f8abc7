/*
 * Builds the member center screen's data and delivers it to a MemberView.MemberActive listener.
 * getMemberActive takes the member-active response from ApiCacheRepository or the network, and the
 * companion's formatData merges it with SettingModel items and the stored login token into an
 * ordered list of typed BaseFormatTypeModel rows. getAllCoins refreshes the token, fetches the
 * coin count and either reports it or hides the coin display. Results reach the view only through
 * mMemberActive callbacks from viewModelScope coroutines, and the Context is held weakly, so each
 * use must expect it to be gone.
 */
package com.renmetix.newsapp.member.compl

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnMemberApi
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.response.GetMemberActiveUrlResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.UploadMemberAvatarResponse
import com.renmetix.newsapp.member.MemberPresenter
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.model.MemberOptionModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.setting.SettingModel
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.NetworkUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

class MemberCenterPresenterCompl(
  context: Context,
  val mMemberActive: MemberView.MemberActive
) : ViewModel(), MemberPresenter.ActivePresenter {

  /**
   * Kept weak so the ViewModel does not hold the Context alive; mContext becomes null once it is
   * collected.
   */
  val contextRef = WeakReference(context)
  val mContext: Context?
    get() = contextRef.get()

  /**
   * shouldShowFcmToken adds a type 11 row. Any exception in the block, including a failed cast or
   * a missing Context inside formatData, is swallowed and the listener receives no callback.
   */
  fun getMemberActive(shouldShowFcmToken: Boolean) {
    viewModelScope.launchSafe {
      try {
        val cacheKey = "getMemberActiveUrl"
        val cache = ApiCacheRepository.get(cacheKey)
        // A cached entry is used only while isCacheValid accepts its timestamp for
        // CacheDuration.IMMEDIATE. Otherwise the network is tried, and the fresh response is
        // stored under the same key for the next call.
        val response: GetMemberActiveUrlResponse =
          if (
            cache != null &&
            ApiCacheRepository.isCacheValid(cache.timestamp, ApiCacheRepository.CacheDuration.IMMEDIATE)
          ) {
            cache.data as GetMemberActiveUrlResponse
          } else {
            try {
              val networkResponse = SetnNewsApi.getRetrofitService().getMemberActiveUrl()
              ApiCacheRepository.put(networkResponse, cacheKey)
              networkResponse
            } catch (e: IOException) {
              // Fall back to the stale cache entry when the network fails
              if (cache == null) throw e
              // Only IOException falls back to the old entry; HttpException and other errors reach
              // the outer catch.
              cache.data as GetMemberActiveUrlResponse
            }
          }

        response.toString()
        val result = formatData(this@MemberCenterPresenterCompl, response, shouldShowFcmToken)
        mMemberActive.onMemberActiveGot(result)
      } catch (e: Exception) {
        e.message
      }
    }
  }

  override fun getMemberActive() = getMemberActive(false)

  override fun getMemberCoins() = getAllCoins()

  /** The option grid (res/xml/member_option.xml) as the adapter's type 9 row, as MemberCenterFragment adds it. */
  override fun getMemberOption() {
    mMemberActive.onMemberOption(BaseFormatTypeModel(9, MemberOptionModel.parse(mContext ?: return)))
  }

  public override fun onCleared() {
    TokenRefreshUtil.cancel()
  }

  companion object {
    @JvmStatic
    fun newInstance(context: Context, memberActive: MemberView.MemberActive) = MemberCenterPresenterCompl(context, memberActive)

    /**
     * Row order is: plan header and plan (types 0/1) only for a non-empty plan, account header and
     * setting items 0..5 (2/3), general header and items 6..12 (4/5), channel rows (6/7) only for
     * a non-empty channel, logout with item 13 (10) only when a token is stored, optional 11, then
     * 12 and an empty type 8 row last. For example, empty plan and channel, no token and no FCM
     * flag give types 2,3,4,5,12,8. settingItems needs at least 14 entries or indexing throws.
     */
    private fun formatData(
      compl: MemberCenterPresenterCompl,
      response: GetMemberActiveUrlResponse,
      shouldShowFcmToken: Boolean
    ): ArrayList<BaseFormatTypeModel> {

      val readList = ArrayList<BaseFormatTypeModel>()
      val settingItems = SettingModel.parse(compl.mContext!!)
      val accountItem = ArrayList<Any>()
      val upgradeItem = ArrayList<Any>()
      val logoutItem = ArrayList<Any>()

      // 儲存登入資訊
      var memberToken by SharedPreferenceUtil(
        compl.mContext!!,
        "member",
        "memberToken",
        GetSocialLoginResponse(),
        GetSocialLoginResponse::class.java
      )

      if (response.plan.size > 0) {
        readList.add(
          BaseFormatTypeModel(0,
            compl.mContext?.resources?.getString(R.string.member_title_plan)
          )
        )
        readList.add(
          BaseFormatTypeModel(1, response.plan)
        )
      }

      readList.add(
        BaseFormatTypeModel(2, compl.mContext!!.resources.getString(R.string.member_account_normal))
      )
      accountItem.clear()
      // The inclusive range copies six items; the next range, 6..12, copies seven.
      for (i in 0..5) {
        accountItem.add(settingItems[i])
      }
      readList.add(BaseFormatTypeModel(3, accountItem))
      readList.add(
        BaseFormatTypeModel(4, compl.mContext?.resources?.getString(R.string.member_general)!!)
      )
      upgradeItem.clear()
      for (i in 6..12) {
        upgradeItem.add(settingItems[i])
      }
      readList.add(BaseFormatTypeModel(5, upgradeItem))
      if (response.channel.size > 0) {
        readList.add(
          BaseFormatTypeModel(6, compl.mContext?.resources?.getString(R.string.member_title_channel)!!)
        )
        readList.add(
          BaseFormatTypeModel(7, response.channel)
        )
      }

      val memberInfo = memberToken
      if (!memberInfo?.Token.isNullOrEmpty()) {
        logoutItem.clear()
        logoutItem.add(settingItems[13])
        readList.add(BaseFormatTypeModel(10, logoutItem))
      }

      val memberInfoLast = memberToken
      // Reads the token again and drops every type 10 row when it is null or empty, so no logout
      // row is left for a signed-out member.
      if (memberInfoLast?.Token.isNullOrEmpty()) {
        readList.removeAll { it.type == 10 }
      }

      if (shouldShowFcmToken) {
        readList.add(BaseFormatTypeModel(11, compl.mContext?.getString(R.string.member_fcm_token)))
      }
      readList.add(
        BaseFormatTypeModel(12, compl.mContext?.getString(R.string.Info)?.let { String.format(it, "7.0.52") } + "(285)")
      )
      readList.add(BaseFormatTypeModel(8, ""))
      return readList
    }
  }

  /**
   * Both preference delegates are bound before launching and dereference mContext with !!, so a
   * missing Context throws here, outside the coroutine's try.
   */
  fun getAllCoins() {

    var isLogoutClick by SharedPreferenceUtil<Boolean>(
      mContext!!,
      "member",
      "logout",
      true,
      null
    )

    val memberToken by SharedPreferenceUtil(
      mContext!!,
      "member",
      "memberToken",
      GetSocialLoginResponse(),
      GetSocialLoginResponse::class.java
    )

    viewModelScope.launchSafe {
      val compl = this@MemberCenterPresenterCompl

      try {

        // Refresh runs first; memberToken is a delegate, so the read below picks up whatever token
        // the refresh stored.
        mContext?.let { context ->
          TokenRefreshUtil.checkAndRefreshToken(context)
        }

        val memberInfo = memberToken
        // A null Token becomes the string "null" through toString and is still sent.
        val token = memberInfo?.Token.toString()

        val response = SetnMemberApi.retrofitMemberService.getSanlihToken(
          token,
          "setn"
        )

        if (response.result) {
          compl.mMemberActive.onMemberCoinsGet(response.GetObject)
          Log.d("MemberCenterPresenterCompl", "getSanlihCoin onResponse :  ${response.GetObject}")
        } else {
          // A false result reports -1 rather than a coin count.
          compl.mMemberActive.onMemberCoinsGet(-1)
        }
      } catch (e: HttpException) {
        // Only a body starting with "{" is parsed. Every parsed or unparsed body hides the coins,
        // and an errorCode of 403 also sets the logout flag and logs out. With no error body, the
        // listener gets no callback.
        val errorBodyString = e.response()?.errorBody()?.string()
        if (errorBodyString != null) {
          try {
            if (errorBodyString.trim().startsWith("{")) {
              val error = Gson().fromJson(errorBodyString, UploadMemberAvatarResponse::class.java)
              error.toString()
              Gson().toJson(error)
              if (error.errorCode == 403) {
                isLogoutClick = true
                IntentUtil().logout()
              }
              compl.mMemberActive.showSanlihCoins(false)
              Log.d("MemberCenterPresenterCompl", "getSanlihCoin HttpException: ${error.msg}, ${error.errorCode}")
            } else {
              Log.e("MemberCenterPresenterCompl", "API 回傳非 JSON 格式字串: $errorBodyString")
              compl.mMemberActive.showSanlihCoins(false)
            }
          } catch (jsonException: JsonSyntaxException) {
            Log.e("MemberCenterPresenterCompl", "JSON parsing error: ${jsonException.message}")
            compl.mMemberActive.showSanlihCoins(false)
          }
        }
      } catch (e: Exception) {
        e.message
        // The toast appears only when the network is unavailable; the coins are hidden in every
        // case.
        if (mContext != null && !NetworkUtil.isNetworkAvailable(mContext!!)) {
          Toast.makeText(mContext!!, mContext?.resources?.getString(R.string.member_sync_of_network_error_for_server_release), Toast.LENGTH_SHORT).show()
        }
        compl.mMemberActive.showSanlihCoins(false)
      }
    }
  }
}
