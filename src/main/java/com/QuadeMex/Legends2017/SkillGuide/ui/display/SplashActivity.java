/*
 * Makes one asynchronous request in onCreate and moves on only from its callback, so the splash
 * stays up until Retrofit answers or fails. An HTTP error status gives a null body, which skips
 * the save just as an empty list does. Either way openGuide starts the tab screen and finishes
 * this one, so Back does not return here.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.entity.Admob;
import com.QuadeMex.Legends2017.SkillGuide.service.AdmobService;
import com.QuadeMex.Legends2017.SkillGuide.service.impl.AdmobServiceImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: stores the first entry of the server's ad unit ids in "file_admob", the file that
 * the two screens read, then opens the guide; a failed fetch opens it all the same.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdmobService admobService = new AdmobServiceImpl();
        admobService.listData(getString(R.string.base_url), getString(R.string.key_admob)).enqueue(new Callback<List<Admob>>() {
            @Override
            public void onResponse(Call<List<Admob>> call, Response<List<Admob>> response) {
                List<Admob> list = response.body();
                // Only index 0 is read; any later entries are ignored.
                if (list != null && !list.isEmpty()) {
                    Admob admob = list.get(0);
                    // apply updates the in-memory values at once and writes the file in the
                    // background, so the next activity already sees them. A null field, such as a
                    // key the JSON lacked, removes that key instead of storing it, because
                    // putString with a null value acts as remove.
                    getSharedPreferences("file_admob", Context.MODE_PRIVATE).edit()
                            .putString("APP_ID", admob.APP_ID)
                            .putString("BANNER", admob.BANNER)
                            .putString("INTERSTITIAL", admob.INTERSTITIAL)
                            .putString("VID", admob.VID)
                            .putString("NATIVE", admob.NATIVE)
                            .apply();
                }
                openGuide();
            }

            @Override
            public void onFailure(Call<List<Admob>> call, Throwable t) {
                openGuide();
            }
        });
    }

    private void openGuide() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
