/*
 * Home screen that shows a fading loading overlay, places the post list fragment in the content
 * frame and reads ad unit values from the "file_admob" preferences. Back never leaves directly: it
 * opens a close dialog holding a native ad, where one button opens this app's store page and the
 * other finishes the activity. The dialog's native ad uses NATIVE, so dialogue relies on onCreate
 * having filled that field. showInterstitial falls back to the same dialog whether its ad fails to
 * load or is closed.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.ui.fragment.PostItemFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.concurrent.TimeUnit;

public class MainHomeActivity extends AppCompatActivity {

    AlphaAnimation inAnimation;
    AlphaAnimation outAnimation;
    /**
     * Overlay that MyTask fades in before its background wait and fades out after it.
     */
    FrameLayout progressBarHolder;


    /**
     * Ad values loaded in onCreate; each is an empty string when its key was never saved.
     */
    String APP_ID, BANNER, INTERSTITIAL, VID, NATIVE;
    NativeExpressAdView adViewnative;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressBarHolder = findViewById(R.id.progressBarHolder);
        // execute runs onPreExecute on this thread at once, so the overlay is visible before the
        // fragment is placed underneath it.
        new MyTask().execute();


        loadDefaultFragmentView();

        final String fileName = "file_admob";
        SharedPreferences prefs = getSharedPreferences(fileName, Context.MODE_PRIVATE);
        APP_ID = prefs.getString("APP_ID", "");
        BANNER = prefs.getString("BANNER", "");
        INTERSTITIAL = prefs.getString("INTERSTITIAL", "");
        VID = prefs.getString("VID", "");
        NATIVE = prefs.getString("NATIVE", "");

    }


    private void loadDefaultFragmentView() {
        int currentSelectedPosition = 0;
        loadFragmentView(currentSelectedPosition);

    }

    private void loadFragmentView(int position) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The position argument does not change the choice: frame_content always receives a new
        // PostItemFragment.
        transaction.replace(R.id.frame_content, PostItemFragment.newInstance());
        // commitAllowingStateLoss commits even after the activity state was saved, accepting that
        // the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onBackPressed() {

        // super is not called, so back alone never closes the activity; only the dialog's exit
        // button does.
        dialogue();

    }


    public void showInterstitial(String admobINTERSTITIAL) {
        // A new InterstitialAd on each call; it is shown from onAdLoaded once loading completes.
        final InterstitialAd admob = new InterstitialAd(getApplication());
        admob.setAdUnitId(admobINTERSTITIAL);
        AdRequest adRequestPlayer = new AdRequest.Builder().addTestDevice("").build();
        admob.loadAd(adRequestPlayer);

        admob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admob.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Both a load failure and a closed ad lead to the close dialog, so the user always
                // lands on the exit choice.
                dialogue();
            }

            @Override
            public void onAdClosed() {
                dialogue();
            }
        });
    }


    public void dialogue() {
        final Dialog dialog = new Dialog(MainHomeActivity.this);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_close);


        RelativeLayout dialogads = dialog.findViewById(R.id.diallogAds);

        // Each dialog builds its own native ad view, and adViewnative is overwritten to point at
        // the newest one.
        adViewnative = new NativeExpressAdView(getApplicationContext());
        adViewnative.setAdUnitId(NATIVE);
        // Fixed ad size of 280 by 300 dp.
        adViewnative.setAdSize(new AdSize(280, 300));

        dialogads.addView(adViewnative);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adViewnative.loadAd(adRequest);


        // Opens the store page for this package and dismisses the dialog, but the activity keeps
        // running.
        Button dialogRate = dialog.findViewById(R.id.button_yes);
        dialogRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });

        // Exit path: dismiss first, then finish the activity.
        Button dialogExit = dialog.findViewById(R.id.button_rate);
        dialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }


    /**
     * Fades progressBarHolder in over 200 ms, waits off the main thread, then fades it out over
     * 200 ms on the main thread.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            inAnimation = new AlphaAnimation(0f, 1f);
            inAnimation.setDuration(200);
            progressBarHolder.setAnimation(inAnimation);
            progressBarHolder.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            outAnimation = new AlphaAnimation(1f, 0f);
            outAnimation.setDuration(200);
            progressBarHolder.setAnimation(outAnimation);
            progressBarHolder.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            int myProgress = 0;
            // Five one-second sleeps (myProgress 0 through 4) give about five seconds; an
            // interrupt breaks out early and onPostExecute still hides the overlay.
            while (myProgress < 5) {
                try {
                    Log.d("TES", "Emulating some task.. Step " + myProgress);
                    TimeUnit.SECONDS.sleep(1);
                    myProgress++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }
    }


}
