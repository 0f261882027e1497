/*
 * Works like the Admob service but goes through ApiPost and returns the unparsed response body,
 * building a new APIRest client on every call, so the caller decides how to read the body.
 */
package com.QuadeMex.Legends2017.SkillGuide.service.impl;

import com.QuadeMex.Legends2017.SkillGuide.api.APIRest;
import com.QuadeMex.Legends2017.SkillGuide.api.ApiPost;
import com.QuadeMex.Legends2017.SkillGuide.service.PostService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PostServiceImpl implements PostService {

    @Override
    public Call<ResponseBody> listData(String BaseUrl, String keyUrl) {

        APIRest apiRest = new APIRest(BaseUrl);
        Retrofit retrofit = apiRest.getRetrofit();
        ApiPost apiPost = retrofit.create(ApiPost.class);
        return apiPost.getAllData(keyUrl);
    }

}
