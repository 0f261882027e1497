/*
 * A Retrofit GET whose address comes whole from the @Url argument and is resolved against the base
 * URL, read as a JSON list of ad entries.
 */
package com.QuadeMex.Legends2017.SkillGuide.api;

import com.QuadeMex.Legends2017.SkillGuide.entity.Admob;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiAdmob {

    @GET
    Call<List<Admob>> getAllData(@Url String keyUrl);

}
