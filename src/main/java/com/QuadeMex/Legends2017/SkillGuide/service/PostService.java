/*
 * Declares a Retrofit call returning a raw response body for a key.
 */
package com.QuadeMex.Legends2017.SkillGuide.service;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface PostService {

    Call<ResponseBody> listData(String BaseUrl, String keyUrl);

}
