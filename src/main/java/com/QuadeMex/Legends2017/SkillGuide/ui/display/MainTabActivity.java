/*
 * Three-page walkthrough: a ViewPager of three fragments linked to a TabLayout, with a button that
 * moves one page forward. tabPos is the shared state: the tab listener sets it and the button
 * label, and the click handler reads it to choose between paging and, on the last page, loading an
 * interstitial. Closing the interstitial, or a failed load, finishes this activity and starts
 * MainHomeActivity. Ad values come from the "file_admob" preferences, and back opens a close
 * dialog with a native ad, as on the home screen.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.adapter.MyFragPagerAdapter;
import com.QuadeMex.Legends2017.SkillGuide.ui.fragment.TabNextFirsFragment;
import com.QuadeMex.Legends2017.SkillGuide.ui.fragment.TabNextSecondFragment;
import com.QuadeMex.Legends2017.SkillGuide.ui.fragment.TabNextThirdFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainTabActivity extends AppCompatActivity {

    // Height of the native express ad.
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 300;
    /**
     * Filled from preferences in onCreate; missing keys give empty strings.
     */
    String APP_ID, BANNER, INTERSTITIAL, VID, NATIVE;
    ProgressBar progressBar1;
    NativeExpressAdView adViewnative;
    Button btnNext;

    /**
     * Selected page index, 0 to 2, written only in onTabSelected and starting on the first page.
     */
    int tabPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        btnNext = findViewById(R.id.btnNext);
        progressBar1 = findViewById(R.id.progressBar1);
        ViewPager vp = findViewById(R.id.mViewpager_ID);
        // The adapter is set before setupWithViewPager so the tab layout can build one tab per
        // page.
        addPages(vp);

        TabLayout mTabLayoutFirst = findViewById(R.id.mTab_ID);
        mTabLayoutFirst.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayoutFirst.setupWithViewPager(vp);
        // This listener keeps tabPos and the button label in step with the selected tab.
        mTabLayoutFirst.setOnTabSelectedListener(listener(vp));

        final String fileName = "file_admob";
        SharedPreferences prefs = getSharedPreferences(fileName, Context.MODE_PRIVATE);
        APP_ID = prefs.getString("APP_ID", "");
        BANNER = prefs.getString("BANNER", "");
        INTERSTITIAL = prefs.getString("INTERSTITIAL", "");
        VID = prefs.getString("VID", "");
        NATIVE = prefs.getString("NATIVE", "");

        //Admob
        MobileAds.initialize(this, APP_ID);

        // The spinner stays hidden until the button is pressed on the last page.
        progressBar1.setVisibility(View.GONE);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: on page 0 the button moves to page 1, and on page 1 it moves to page 2;
                // on page 2 it shows the spinner, hides itself and requests the interstitial.
                if (tabPos == 0) {
                    vp.setCurrentItem(1);
                } else if (tabPos == 1) {

                    vp.setCurrentItem(2);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    // Hiding the button stops further presses from starting a second ad request
                    // while one is loading.
                    btnNext.setVisibility(View.GONE);
                    //Load Admob Interstitial
                    showInterstitial(INTERSTITIAL);
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {

        // Back only opens the close dialog; super is not called.
        dialogue();

    }

    //-----------> Add-Viewpager <-----------
    private void addPages(ViewPager vp) {

        // Insertion order sets the page order, positions 0, 1 and 2, which the tabPos checks
        // depend on.
        MyFragPagerAdapter adapter = new MyFragPagerAdapter(getSupportFragmentManager());

        adapter.addPage(new TabNextFirsFragment());
        adapter.addPage(new TabNextSecondFragment());
        adapter.addPage(new TabNextThirdFragment());

        vp.setAdapter(adapter);
    }

    //-----------> Add TabListener <-----------
    private TabLayout.OnTabSelectedListener listener(final ViewPager vp) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position is both the page to show and the new tabPos.
                vp.setCurrentItem(tab.getPosition());
                tabPos = tab.getPosition();

                // Position 2 is the last page, so the label changes there to mark the final step.
                if (tabPos != 2) {
                    btnNext.setText("Next");
                } else {
                    btnNext.setText("Goto it");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    //Admob
    public void showInterstitial(String admobINTERSTITIAL) {
        // A new InterstitialAd per call, shown from onAdLoaded once loading completes.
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

                // On a failed load this activity finishes and MainHomeActivity starts, so the
                // walkthrough is left even with no ad.
                finish();

                startActivity(new Intent(getBaseContext(), MainHomeActivity.class));

            }

            @Override
            public void onAdClosed() {

                // Closing the ad takes the same route to the home screen.
                finish();

                startActivity(new Intent(getBaseContext(), MainHomeActivity.class));

            }
        });
    }




    public void dialogue() {
        final Dialog dialog = new Dialog(MainTabActivity.this);
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_close);

        RelativeLayout dialogads = dialog.findViewById(R.id.diallogAds);

        // Each dialog builds its own native ad view; adViewnative points to the newest one.
        adViewnative = new NativeExpressAdView(getApplicationContext());
        adViewnative.setAdUnitId(NATIVE);
        // 280 by NATIVE_EXPRESS_AD_HEIGHT, that is 280 by 300 dp.
        adViewnative.setAdSize(new AdSize(280, NATIVE_EXPRESS_AD_HEIGHT));

        dialogads.addView(adViewnative);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adViewnative.loadAd(adRequest);


        // Opens this package's store page and dismisses the dialog without finishing the activity.
        Button dialogRate = dialog.findViewById(R.id.button_yes);
        dialogRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });

        Button dialogExit = dialog.findViewById(R.id.button_rate);
        dialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then finish, so only this activity closes and no home screen is
                // started.
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

}
