/*
 * Declares a Retrofit call fetching Admob entries from a base URL and key.
 */
package com.QuadeMex.Legends2017.SkillGuide.service;

import com.QuadeMex.Legends2017.SkillGuide.entity.Admob;

import java.util.List;

import retrofit2.Call;

public interface AdmobService {

    Call<List<Admob>> listData(String BaseUrl, String keyUrl);

}
