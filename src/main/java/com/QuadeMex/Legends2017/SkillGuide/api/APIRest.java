/*
 * Builds a Retrofit client for one base URL, with Gson decoding the bodies; each getRetrofit call
 * makes a new instance.
 */
package com.QuadeMex.Legends2017.SkillGuide.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIRest {

    private final String baseUrl;

    public APIRest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Retrofit getRetrofit() {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
