/*
 * Declares the HTTP endpoints as a Retrofit interface. Retrofit builds the implementation from the
 * annotations: it resolves each relative path against the base URL of the Retrofit instance that
 * creates it, fills {placeholders} from @Path arguments, adds @Header values per call, and
 * converts @Body objects and replies with that instance's converter. Most methods are suspend and
 * must be called from a coroutine; they return the parsed body, throw HttpException on a non-2xx
 * status and throw IOException when the network fails. The two click-board calls return
 * Response<Unit> and the upload returns a Call, so callers handle those differently. Several
 * member calls need a setToken header, and some also need setn_client_id.
 */
package com.renmetix.newsapp.api

import com.renmetix.newsapp.ad.ADCodeModel
import com.renmetix.newsapp.ad.FooterAdModel
import com.renmetix.newsapp.been.news.CheckCBCAcModel
import com.renmetix.newsapp.been.news.HotEventModel
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.RecordCBCAcModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel as PicListModel
import com.renmetix.newsapp.been.photo.PicTabModel
import com.renmetix.newsapp.been.programme.ProgrammeTabModel
import com.renmetix.newsapp.been.programme.VideoReviewModel
import com.renmetix.newsapp.been.request.AnswerSendUrlRequest
import com.renmetix.newsapp.been.request.RegisterRequest
import com.renmetix.newsapp.been.request.SendBrokeRequest
import com.renmetix.newsapp.been.request.SocialAuthRequest
import com.renmetix.newsapp.been.request.TokenRenewRequest
import com.renmetix.newsapp.been.request.UploadMemberAvatarUrlRequest
import com.renmetix.newsapp.been.response.GetAesKeyResponse
import com.renmetix.newsapp.been.response.GetAnswerSendUrlResponse
import com.renmetix.newsapp.been.response.GetAwardUrlResponse
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.been.response.GetBrokeTypeUrl
import com.renmetix.newsapp.been.response.GetEventListResponse
import com.renmetix.newsapp.been.response.GetEventResponse
import com.renmetix.newsapp.been.response.GetLiveContentResponse
import com.renmetix.newsapp.been.response.GetLiveListResponse
import com.renmetix.newsapp.been.response.GetMemberActiveUrlResponse
import com.renmetix.newsapp.been.response.GetMostReadNewsResponse
import com.renmetix.newsapp.been.response.GetNewsDetailResponse
import com.renmetix.newsapp.been.response.GetNewsListResponse
import com.renmetix.newsapp.been.response.GetNewsTabResponse
import com.renmetix.newsapp.been.response.GetOneTimeTokenResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.been.response.GetPicContentResponse
import com.renmetix.newsapp.been.response.GetPopularKeywordResponse
import com.renmetix.newsapp.been.response.GetProgrammeListResponse
import com.renmetix.newsapp.been.response.GetRegisterResponse
import com.renmetix.newsapp.been.response.GetSanlihTokenResponse
import com.renmetix.newsapp.been.response.GetSearchResultResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.been.response.UploadMemberAvatarResponse
import com.renmetix.newsapp.been.search.SearchPopularProjectModel
import com.renmetix.newsapp.been.topic.TopicContentListModel
import com.renmetix.newsapp.topic.Model.TopicListModel
import com.renmetix.newsapp.topic.Model.TopicTabModel
import com.renmetix.newsapp.Video.Model.VideoListModel
import com.renmetix.newsapp.Video.Model.VideoTabModel
import com.renmetix.newsapp.been.widget.WidgetModel

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 產品功能：相關api
 */
interface ApiService {

    /**
     * 取得首頁成員頭貼URL 及 點擊事件Url
     */
    @GET("APPv6/GetMemberActive")
    suspend fun getMemberActiveUrl(): GetMemberActiveUrlResponse

    /**
     * 取得新聞時間軸URL
     */
    @GET("APPv4/GetMostReadNews")
    suspend fun getMostReadNews(): GetMostReadNewsResponse

    /**
     * 取得直播清單
     */
    @GET("Ent/Lives/2")
    suspend fun getLiveList(): GetLiveListResponse

    /**
     * 取得影音分類清單URL
     */
    @GET("APPv4/GetVideoCategory")
    suspend fun getVideoTabUrl(): List<VideoTabModel>

    /**
     * 取得影音清單URL
     */
    @GET("APPv6/GetVideoCategoryList/{id}/{page}")
    suspend fun getVideoListUrl(@Path("id") id: Int, @Path("page") page: Int): List<VideoListModel>

    /**
     * 取得新聞分類清單Url
     */
    @GET("APPv6/GetTabItem")
    suspend fun getNewsTabUrl(): GetNewsTabResponse

    /**
     * 取得事件清單URL
     */
    @GET("ApiMemActive/ListActiveGame/1")
    suspend fun getEventList(): GetEventListResponse

    /**
     * 取得爆料類型URL
     */
    @GET("APPv6/GetDisclosedInfo")
    suspend fun getGetBrokeTypeUrl(): GetBrokeTypeUrl

    /**
     * 取得整體資訊
     */
    @GET("APPv6/GetOverallInfo")
    suspend fun getOverAllInfo(): GetOverAllInfoResponse

    /**
     * 取得焦點輪撥清單URL(WidgetList)
     */
    @GET("APPv7/GetCarousel/{tabId}")
    suspend fun getWidget(@Path("tabId") id: String): List<WidgetModel>

    /**
     * 取得圖表分類清單URL
     */
    @GET("APPv7/GetCatalogPhotoProject")
    suspend fun getPicTabUrl(): List<PicTabModel>

    /**
     * 取得圖表清單URL
     */
    @GET("PhotoProject/GetPhotoCatalogProjectList/{id}/{page}")
    suspend fun getPicList(@Path("id") id: Int, @Path("page") page: Int): List<PicListModel>

    /**
     * 取得圖表內文URL
     */
    @GET("PhotoProject/PhotoProjectContent/{id}")
    suspend fun getPicContentUrl(@Path("id") id: Int): GetPicContentResponse

    /**
     * 取得專題清單分類URL
     */
    @GET("APPv6/GetProjectTabItem")
    suspend fun getTopicTabUrl(): List<TopicTabModel>

    /**
     * 取得專題清單URL
     */
    @GET("APPv6/GetProjectLists/{id}/{page}")
    suspend fun getTopicListUrl(@Path("id") id: Int, @Path("page") page: Int): List<TopicListModel>

    /**
     * 取得專題內文URL
     */
    @GET("Project/GetProjectNewsList/{id}/{page}")
    suspend fun getTopicContentUrl(@Path("id") id: Int, @Path("page") page: Int): List<TopicContentListModel>

    /**
     * 送出爆料訊息
     */
    @POST("Member/AddDisclosedMessage/0")
    suspend fun getSendBrokeUrl(@Body sendBrokeRequest: SendBrokeRequest): Boolean

    /**
     * 取得 GetBasicSetting URL
     */
    @GET("APPv6/GetBasicSetting/0")
    suspend fun getBasicSetting(): GetBasicSettingResponse

    /**
     * 取得問卷URL
     */
    @GET("ApiMemActive/ActivitySetting/{id}/{type}")
    suspend fun getEvent(@Path("id") eventId: Int, @Path("type") eventType: Int): GetEventResponse

    /**
     * 送出問卷URL
     */
    @POST("ApiMemActive/InputAnswerRec")
    suspend fun getAnswerSendUrl(
        @Header("setToken") setToken: String,
        @Body answerSendUrlRequest: AnswerSendUrlRequest
    ): GetAnswerSendUrlResponse

    /**
     * 取得領獎URL
     */
    @GET("ApiMemActive/ShowWinner/{eventId}/{eventType}")
    suspend fun getAwardUrl(
        @Path("eventId") eventId: Int,
        @Path("eventType") eventType: Int
    ): GetAwardUrlResponse

    /**
     * 註冊會員URL
     */
    @POST("Customer/ApiRegister")
    suspend fun getRegisterUrl(
        @Header("secretKey") secretKey: String,
        @Body registerRequest: RegisterRequest
    ): GetRegisterResponse

    /**
     * 第三方登入API
     */
    @POST("Customer/SocialAuth")
    suspend fun getSocialLoginUrl(
        @Header("secretKey") secretKey: String,
        @Body socialAuthRequest: SocialAuthRequest
    ): GetSocialLoginResponse

    /**
     * 重整Token API
     */
    @POST("Customer/TokenRenew")
    suspend fun getTokenRenewUrl(
        @Header("secretKey") secretKey: String,
        @Body tokenRenewRequest: TokenRenewRequest
    ): GetSocialLoginResponse


    /**
     * 首頁新聞輪播牆資料清單
     */
    @GET("APPv6/GetNews/{id}/{page}")
    suspend fun getWidgetNewsListUrl(@Path("id") id: Int, @Path("page") page: Int): GetNewsListResponse

    /**
     * 新聞內文清單
     */
    @GET("APPv7/GetNews/{id}/{page}")
    suspend fun getNewsListUrl(@Path("id") id: Int, @Path("page") page: Int): GetNewsListResponse

    /**
     * 現場直播內容
     */
    @GET("Ent/LiveDetail/{slvid}/{detailId}")
    suspend fun getLiveContent(
        @Path("slvid") slvid: Int,
        @Path("detailId") detailId: Int?
    ): GetLiveContentResponse

    /**
     * 議題訂閱
     */
    @GET("APPv7/GetTabProjectLists/{groupId}/{page}")
    suspend fun getTabProjectList(@Path("groupId") groupId: Int, @Path("page") page: Int): List<TabProjectNewsListModel>

    /**
     * 取得現場直播影片列表
     */
    @GET("APPv7/GetVideoLiveDetailList/{slvid}/{page}")
    suspend fun getVideoReview(@Path("slvid") slvid: Int, @Path("page") page: Int): List<VideoReviewModel>

    /**
     * Three segments fill the path in order, so groupId 5, page 2 and newsId 100 give
     * APPv7/GetTopicList/5/2/100 under the base URL. Each Int is written with toString, and the
     * reply is the same list type as getTabProjectList, so the same parsing covers both.
     */
    @GET("APPv7/GetTopicList/{groupId}/{page}/{newsId}")
    suspend fun getTopicList(
        @Path("groupId") groupId: Int,
        @Path("page") page: Int,
        @Path("newsId") newsId: Int
    ): List<TabProjectNewsListModel>

    /**
     * 取得 GetOneTimeToken
     * @param setToken:String Header
     * @param setn:String Header
     * @return GetOneTimeTokenResponse
     */
    @POST("Member/api/authApi/ExchangeOtt")
    suspend fun getOneTimeToken(
        @Header("setToken") setToken:String,
        @Header("setn_client_id") setn:String
    ): GetOneTimeTokenResponse


    /**
     * 取得 GetSanlihToken
     * @param setToken:String Header
     * @param setn:String Header
     * @return GetSanlihTokenResponse
     */
    @POST("Member/api/MemberApi/GetCoins")
    suspend fun getSanlihToken(
        @Header("setToken") setToken:String,
        @Header("setn_client_id") setn:String
    ): GetSanlihTokenResponse


    /**
     * 功能：更新會員圖片名稱
     * @param setToken:String Header
     * @return UploadMemberAvatarResponse
     */
    @POST("Member/api/MemberApi/UserProfilePicture")
    suspend fun uploadMemberAvatarUrl(
        @Header("setToken") setToken:String,
        @Header("setn_client_id") setn:String,
        @Body uploadMemberAvatarUrlRequest: UploadMemberAvatarUrlRequest
    ): UploadMemberAvatarResponse


    /**
     * 取得 activity上追蹤記數 及 領取token URL
     */
    @Headers("Content-Type: application/json")
    @GET("AcvityList/GetCBCActivityPoint/{paramId}/{newsID}/{deviceId}")
    suspend fun getCheckCBCAc(
        @Header("Authorization") auth: String,
        @Path("paramId") paramId: Int,
        @Path("newsID") newsID: Int,
        @Path("deviceId") deviceId: String?
    ): List<CheckCBCAcModel>

    /**
     * 取得 activity是否完成任務判斷 追蹤URL
     */
    @Headers("Content-Type: application/json")
    @GET("AcvityList/UpdateCBCPoint/{paramId}/{newsID}/{deviceId}/0")
    suspend fun recordCBCAc(
        @Header("Authorization") auth: String,
        @Path("paramId") paramId: Int,
        @Path("newsID") newsID: Int,
        @Path("deviceId") deviceId: String?
    ): List<RecordCBCAcModel>

    /**
     * 取的 APP 金鑰 URL
     */
    @GET("{aesKeyPath}")
    suspend fun getAesKey(@Path(value = "aesKeyPath") aesKeyPath: String): GetAesKeyResponse

    /**
     * 取的 APP 新聞詳細頁 URL
     */
    @GET("ContentPage/Index3/{id}")
    suspend fun getNewsDetailUrl(@Path("id") id: Int): GetNewsDetailResponse


    /**
     * Get APP native ad
     */
    @GET
    suspend fun getNativeAd(@Url url: String): List<ADCodeModel>

    @GET
    suspend fun getFooterAd(@Url url: String): List<FooterAdModel>

    /**
     * APP 取得本頁熱門關鍵字 URL
     */
    @GET("APPv7/GetKeywordPop")
    suspend fun getPopularKeyword(): GetPopularKeywordResponse

    /**
     * 搜尋結果頁
     */
    @GET("APPv4/GetSearchNews")
    suspend fun getSearchResult(@Query("keyword") keyword: String, @Query("p") p: Int): GetSearchResultResponse

    /**
     * 熱門專題搜尋
     */
    @GET("APPv7/GetFocusProject")
    suspend fun getPopularProject(): List<SearchPopularProjectModel>

    /**
     * Takes no arguments, and the reply must be a bare JSON array, since a top-level object cannot
     * be converted to a List and the call throws instead of returning.
     */
    @GET("APPv7/GetHotIssueMenus")
    suspend fun getHotIssueMenus(): List<HotEventModel>

    @GET("APPv7/GetHotTag/{tabId}")
    suspend fun getHotTag(@Path(value = "tabId") id: Int): List<HotTagModel>

    @GET("APPv7/GetNewsHashTag/{newsID}")
    suspend fun getNewsHotTag(@Path(value = "newsID") newsID: Int): List<HotTagModel>

    /**
     * Returns the tab list as a bare array, unlike getProgrammeList, whose page of items arrives
     * wrapped in a response object.
     */
    @GET("APPv7/GetLiveMenu")
    suspend fun getProgrammeTabUrl(): List<ProgrammeTabModel>

    /**
     * tabId and page fill the path as numbers, so tabId 3 and page 1 give APPv7/GetLiveList/3/1.
     */
    @GET("APPv7/GetLiveList/{tabId}/{page}")
    suspend fun getProgrammeList(@Path(value = "tabId") tabId: Int, @Path(value = "page") page: Int): GetProgrammeListResponse

    @GET("https://ubas.newsapp.example/APP_Clickboard.ashx")
    suspend fun getSendClickBoardNews(
        @Query(value = "PageGroupID") pageGroupID: String,
        @Query(value = "NewsID") newsID: String,
        @Query(value = "DeviceID") deviceID: String,
        @Query(value = "Mode") mode: String
    ): Response<Unit>

    /**
     * Follows the same pattern as the news click-board call, with its own query keys. Keys are
     * sent exactly as written, so videoId and DeviceType differ in case on the wire.
     */
    @GET("https://ubas.newsapp.example/Video_ClickBoard.ashx")
    suspend fun getSendClickBoardVideo(
        @Query(value = "videoId") videoId: String,
        @Query(value = "DeviceType") deviceType: String,
        @Query(value = "Mode") mode: String
    ): Response<Unit>

    /**
     * A Kotlin interface can hold a companion object, and its members are reached as
     * ApiService.memberApiDomain without any implementation.
     */
    companion object {
        // const makes this a compile-time constant that is inlined into every caller. The trailing
        // slash matters if it is passed to Retrofit.Builder.baseUrl, which rejects a base URL
        // whose path does not end in a slash.
        const val memberApiDomain = "https://member.newsapp.example/"
    }

    @Multipart
    @POST("FileUpload/UploadToS3")
    fun getUploadFileUrl(@Part file: MultipartBody.Part): Call<ResponseBody>

    /**
     * Uses a relative path under the base URL and sends the token only in the setToken header. A
     * reply with a non-2xx status throws HttpException rather than returning a
     * GetUserInfoUrlResponse.
     */
    @GET("Api/GetUserInfo")
    suspend fun getUserInfoUrl(@Header("setToken") setToken: String): GetUserInfoUrlResponse
}
