/*
 * Drives MainHomeActivity under Robolectric against StubServer. Each test starts the server before
 * the activity, because the post list fetches in its onCreate during setupActivity, and tearDown
 * shuts the server down. The tests check the request path, that every row matches the served file,
 * that the loading overlay is up at first and gone later, and the failure text. The last test
 * checks that the interstitial's dialog and then Back's exit dialog appear, and that the exit
 * dialog's button_rate closes it and finishes the activity.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.StubServer;
import com.QuadeMex.Legends2017.SkillGuide.ui.fragment.PostItemFragment;
import com.google.android.gms.ads.NativeExpressAdView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    private MockWebServer server;
    private MainHomeActivity activity;
    private PostItemFragment posts;

    private void open(String file) throws Exception {
        server = StubServer.serve(file);
        activity = Robolectric.setupActivity(MainHomeActivity.class);
        // The cast fails the test if frame_content holds some other fragment.
        posts = (PostItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @After
    public void tearDown() throws Exception {
        // This frees the fixed port, which the next test's serve binds again.
        server.shutdown();
    }

    @Test
    public void listsEveryPostOfTheServerUnderTheLoadingOverlay() throws Exception {
        open("posts.json");
        View overlay = activity.findViewById(R.id.progressBarHolder);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A set adapter means the callback has run, so takeRequest returns at once instead of
        // blocking.
        StubServer.waitFor(() -> posts.getListAdapter() != null);
        assertEquals("/" + activity.getString(R.string.key_posts), server.takeRequest().getPath());
        JSONArray expected = new JSONArray(StubServer.read("posts.json"));
        ListView list = posts.getListView();
        assertEquals(expected.length(), list.getCount());
        for (int i = 0; i < expected.length(); i++) {
            // Each row is built straight from the adapter, so the check does not depend on which
            // rows the ListView has laid out.
            View item = list.getAdapter().getView(i, null, list);
            assertEquals(expected.getJSONObject(i).getString("title"), ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
            assertEquals(expected.getJSONObject(i).getString("content"), ((TextView) item.findViewById(android.R.id.text2)).getText().toString());
        }

        // The overlay can clear after the list fills, so this waits again, and the assert fails if
        // about ten seconds pass first.
        StubServer.waitFor(() -> overlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        open(null);
        // ListFragment's standard list gets an empty view only when setEmptyText is called, so
        // this waits for showFailed.
        StubServer.waitFor(() -> posts.getListView().getEmptyView() != null);

        assertEquals(activity.getString(R.string.posts_failed), ((TextView) posts.getListView().getEmptyView()).getText().toString());
    }

    @Test
    public void theInterstitialAndBackEndInTheExitDialogWhoseExitFinishes() throws Exception {
        open("posts.json");
        activity.showInterstitial("interstitial-id");
        // This runs the work posted to the main looper before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first dialog is closed so the one Back opens is checked on its own.
        ShadowDialog.getLatestDialog().dismiss();

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad view must be the first child of the diallogAds container.
        assertTrue(((ViewGroup) dialog.findViewById(R.id.diallogAds)).getChildAt(0) instanceof NativeExpressAdView);
        dialog.findViewById(R.id.button_rate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
