/*
 * The same GET by @Url, but it hands back the raw body for the caller to parse.
 */
package com.QuadeMex.Legends2017.SkillGuide.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiPost {

    @GET
    Call<ResponseBody> getAllData(@Url String keyUrl);

}
