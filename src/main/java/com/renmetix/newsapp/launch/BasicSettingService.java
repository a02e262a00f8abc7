/*
 * Retrofit interface for one GET request whose raw, unparsed body the caller must read and parse
 * itself.
 */
package com.renmetix.newsapp.launch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

interface BasicSettingService {
    @GET("APPv6/GetBasicSetting/0")
    Call<ResponseBody> getBasicSetting();
}
