/*
 * Checks MainTabActivity's three-page guide with no server. The pager has three labelled tabs, and
 * the button follows the page whether it is moved by the button or by a tab, reading "Goto it"
 * only on the last page. Leaving from there shows progressBar1, hides the button and starts
 * MainHomeActivity, both when InterstitialAd loads with a unit id put in file_admob and when it
 * fails with none. Back opens the exit dialog, whose button_yes starts a view intent for the app's
 * store page and closes the dialog.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    private static void assertLeftForHome(MainTabActivity activity) {
        // Runs the work posted to the main looper, including InterstitialAd's load result, before
        // checking that the activity left for MainHomeActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWalksTheLabelledPagesAndLeavesThroughTheLoadedAd() {
        // InterstitialAd loads only with a non-empty unit id, so this test takes the loaded path;
        // the second test stores none and takes the failed one, error code 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("file_admob", Context.MODE_PRIVATE)
                .edit().putString("INTERSTITIAL", "interstitial-id").commit();
        MainTabActivity activity = Robolectric.setupActivity(MainTabActivity.class);
        TabLayout tabs = activity.findViewById(R.id.mTab_ID);
        ViewPager pager = activity.findViewById(R.id.mViewpager_ID);
        Button next = activity.findViewById(R.id.btnNext);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(tabs.getTabAt(i).getText().length() > 0);
        }

        // Each click moves one page forward, and the label stays "Next" until index 2, the last
        // page.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Next", next.getText().toString());
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Goto it", next.getText().toString());
        // On the last page the click leaves the guide instead of paging.
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        assertLeftForHome(activity);
    }

    @Test
    public void choosingTabsSetsTheButtonAndAFailedAdStillLeaves() {
        MainTabActivity activity = Robolectric.setupActivity(MainTabActivity.class);
        TabLayout tabs = activity.findViewById(R.id.mTab_ID);
        Button next = activity.findViewById(R.id.btnNext);

        // Selecting a tab moves the pager, and the label follows even when going back from page 2
        // to page 1.
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.mViewpager_ID)).getCurrentItem());
        assertEquals("Goto it", next.getText().toString());
        tabs.getTabAt(1).select();
        assertEquals("Next", next.getText().toString());
        tabs.getTabAt(2).select();
        next.performClick();
        assertLeftForHome(activity);
    }

    @Test
    public void backShowsTheExitDialogWhoseRateOpensTheStorePage() {
        MainTabActivity activity = Robolectric.setupActivity(MainTabActivity.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.diallogAds)).getChildAt(0) instanceof NativeExpressAdView);

        // The intent's address is the store page built from the package name.
        dialog.findViewById(R.id.button_yes).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());
    }
}
