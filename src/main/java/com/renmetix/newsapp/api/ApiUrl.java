package com.renmetix.newsapp.api;

import com.renmetix.newsapp.enums.EnvType;

/**
 * The legacy (Volley) layer's URLs. Each points at the host and path that the Retrofit services
 * (ApiService, on the hosts of ApiServiceKt) use for the same data; the getters with arguments
 * return String.format templates, filled by the callers in the order noted.
 */
public class ApiUrl {
    /** baseRetrofit's host (ApiServiceKt). */
    private static final String WEBAPI = "https://webapi.newsapp.example/api/";
    /** webapiRetrofit's host: register, social sign-in, token renewal, activities. */
    private static final String MEMBER_API = "https://memberapi.newsapp.example/";
    /** memberRetrofit's host, also the member web pages. */
    private static final String MEMBER = ApiService.memberApiDomain;
    /** The click counters (ApiService.getSendClickBoardNews/Video). */
    private static final String UBAS = "https://ubas.newsapp.example/";
    /** The recommendation service; its paths are EnvType's release paths. */
    private static final String RECOMMEND = "https://recommend.newsapp.example/";

    private ApiUrl() {
    }

    // ---- webapi ----

    public static String getBaseSettingUrl() {
        return WEBAPI + "APPv6/GetBasicSetting/0";
    }

    public static String getMostReadNews() {
        return WEBAPI + "APPv4/GetMostReadNews";
    }

    public static String getOverAllInfoUrl() {
        return WEBAPI + "APPv6/GetOverallInfo";
    }

    public static String getNewsTabUrl() {
        return WEBAPI + "APPv6/GetTabItem";
    }

    /** Category id, page (0 first). */
    public static String getNewsListUrl() {
        return WEBAPI + "APPv6/GetNews/%s/%s";
    }

    /** News id. */
    public static String getNewsDetailUrl() {
        return WEBAPI + "ContentPage/Index3/%s";
    }

    public static String getTopicTabUrl() {
        return WEBAPI + "APPv6/GetProjectTabItem";
    }

    /** Page group id, page. */
    public static String getTopicListUrl() {
        return WEBAPI + "APPv6/GetProjectLists/%s/%s";
    }

    /** Project id, page. */
    public static String getTopicContentUrl() {
        return WEBAPI + "Project/GetProjectNewsList/%s/%s";
    }

    public static String getVideoTabUrl() {
        return WEBAPI + "APPv4/GetVideoCategory";
    }

    /** Category id, page. */
    public static String getVideoListUrl() {
        return WEBAPI + "APPv6/GetVideoCategoryList/%s/%s";
    }

    public static String getPicTabUrl() {
        return WEBAPI + "APPv7/GetCatalogPhotoProject";
    }

    /** Catalog id, page. */
    public static String getPicListUrl() {
        return WEBAPI + "PhotoProject/GetPhotoCatalogProjectList/%s/%s";
    }

    /** Photo project id. */
    public static String getPicContentUrl() {
        return WEBAPI + "PhotoProject/PhotoProjectContent/%s";
    }

    public static String getLiveListUrl() {
        return WEBAPI + "Ent/Lives/2";
    }

    /** Live id (slvid); the detail id 0 asks for the live itself. */
    public static String getLiveContentDetailUrl() {
        return WEBAPI + "Ent/LiveDetail/%s/0";
    }

    public static String getGetPopularKeyWord() {
        return WEBAPI + "APPv7/GetKeywordPop";
    }

    /** Keyword, page. */
    public static String getGetSearchResult() {
        return WEBAPI + "APPv4/GetSearchNews?keyword=%s&p=%s";
    }

    // ---- click counters ----

    /** Page group id, news id. */
    public static String getSendClickBoard_News() {
        return UBAS + "APP_Clickboard.ashx?PageGroupID=%s&NewsID=%s&DeviceID=android&Mode=app";
    }

    /** Video (m3u8) id. */
    public static String getSendClickBoard_Video() {
        return UBAS + "Video_ClickBoard.ashx?videoId=%s&DeviceType=android&Mode=app";
    }

    // ---- recommendation service ----

    /** Visitor id. */
    public static String getRecommendUrl() {
        return RECOMMEND + EnvType.RECOMMEND_RELEASE.getPath();
    }

    public static String getAllHotTagUrl() {
        return RECOMMEND + EnvType.HOT_TAG_RELEASE.getPath();
    }

    /** POST {"tags_list": [tag ids]}. */
    public static String getHotTagNewsUrl() {
        return RECOMMEND + EnvType.HOT_TAG_NEWS_RELEASE.getPath();
    }

    /** Device id: the AI lab's recommended news (RecommendListModel groups); no URL of the tree names it, a stand-in endpoint. */
    public static String getRecommendListUrl() {
        return RECOMMEND + "recommend/news/clusterpush/get_push_news/v1/AND/%s";
    }

    // ---- member (memberapi: secretKey header; member: setToken header) ----

    /** The secretKey header of the memberapi calls: the literal that LoginPresenterCompl.kt, RegisterPresenterCompl.kt and TokenRefreshUtil.kt pass. */
    public static String getPlatformToken() {
        return "ofnZORA64A4fRnhqnfPzNA==";
    }

    /** POST {refreshToken} (as ApiService.getTokenRenewUrl). */
    public static String getTokenRenewUrl() {
        return MEMBER_API + "Customer/TokenRenew";
    }

    /** POST {username, pwd}: signs in with a phone number or e-mail and its password; the token as SocialAuth's (Token, RefreshToken, ExpiredOn). */
    public static String getLoginUrl() {
        return MEMBER_API + "Customer/ApiLogin";
    }

    /** POST {username}: sends a verification code; GetObject = the member's guid. */
    public static String getForgetPasswordUrl() {
        return MEMBER_API + "Customer/ForgetPassword";
    }

    /** POST {verifyCode, username}: checks a sign-up code; GetObject = the member's guid. */
    public static String getVerifyCodeUrl() {
        return MEMBER_API + "Customer/VerifyCode";
    }

    /** POST {verifyCode, CustomerGuid}: checks a forgotten-password code; GetObject = the guid to change. */
    public static String getForgetPasswordVerifyCodeUrl() {
        return MEMBER_API + "Customer/ForgetPasswordVerifyCode";
    }

    /** POST {cusinfomid, NewPassword, NewPasswordConfirm}: sets a new password after a verified code. */
    public static String getForgetPasswordChangeUrl() {
        return MEMBER_API + "Customer/ForgetPasswordChange";
    }

    /** POST with setToken {oldPwd, pwd, ...}: changes the signed-in member's password. */
    public static String getChangePasswordUrl() {
        return MEMBER_API + "Customer/ChangePassword";
    }

    /** POST with setToken {GameId, GameType, ReadDateTime, Newsid, Coins}: credits coins for reading. */
    public static String getPutCoinUrl() {
        return MEMBER + "Member/api/MemberApi/PutCoins";
    }

    // ---- browser pages ----

    public static String getEditMemberInfoUrl() {
        return MEMBER + "Member/Account/UserUpdate";
    }

    public static String getPrivateUrl() {
        return "https://www.news.example/event/app/privacypolicy.html";
    }

    public static String getTermsUrl() {
        return "https://www.news.example/event/app/termsofservices.html";
    }

    public static String getShareAppUrl() {
        return "https://acts.news.example/app/";
    }

    public static String getPlayAPP() {
        return "market://details?id=com.renmetix.newsapp";
    }

    public static String getFindUsFB() {
        return "https://www.facebook.com/newsapp";
    }

    public static String getFindUsLine() {
        return "https://line.me/ti/p/@newsapp";
    }

    public static String getFindUsYoutube() {
        return "https://www.youtube.com/channel/UC0000000000000000000000";
    }

    /** Facebook user id (login name): the profile picture. */
    public static String getFBPictureUrl() {
        return "https://graph.facebook.com/%s/picture?type=large";
    }
}
