/*
 * Builds a new APIRest and Retrofit client from the given base URL on each call, then returns the
 * ApiAdmob call for the key without running it, so the caller must execute or enqueue it.
 */
package com.QuadeMex.Legends2017.SkillGuide.service.impl;

import com.QuadeMex.Legends2017.SkillGuide.api.APIRest;
import com.QuadeMex.Legends2017.SkillGuide.api.ApiAdmob;
import com.QuadeMex.Legends2017.SkillGuide.entity.Admob;
import com.QuadeMex.Legends2017.SkillGuide.service.AdmobService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AdmobServiceImpl implements AdmobService {

    @Override
    public Call<List<Admob>> listData(String BaseUrl, String keyUrl) {

        //APIRest
        APIRest apiRest = new APIRest(BaseUrl);
        Retrofit retrofit = apiRest.getRetrofit();
        ApiAdmob apiAdmob = retrofit.create(ApiAdmob.class);
        return apiAdmob.getAllData(keyUrl);
    }
}
