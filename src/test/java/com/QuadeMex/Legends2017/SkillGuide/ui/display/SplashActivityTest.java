/*
 * Starts SplashActivity under Robolectric, waits until it finishes, and checks that the guide was
 * started next. The first test serves the ad list and checks the request path and that all five
 * keys of the first entry landed in file_admob. The second covers both failure paths in turn, a
 * 500 and then no server at all, and finds the file still empty.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SplashActivity startAndAwaitTheGuide() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // isFinishing turns true only through openGuide, which both callbacks reach.
        StubServer.waitFor(activity::isFinishing);
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void storesTheFirstEntrysIdsThenOpensTheGuide() throws Exception {
        server = StubServer.serve("admob.json");
        SplashActivity activity = startAndAwaitTheGuide();
        assertEquals("/" + activity.getString(R.string.key_admob), server.takeRequest().getPath());

        SharedPreferences prefs = activity.getSharedPreferences("file_admob", Context.MODE_PRIVATE);
        JSONObject first = new JSONArray(StubServer.read("admob.json")).getJSONObject(0);
        for (String key : new String[]{"APP_ID", "BANNER", "INTERSTITIAL", "VID", "NATIVE"}) {
            assertEquals(first.getString(key), prefs.getString(key, null));
        }
    }

    @Test
    public void anHttpErrorOrNoServerStoresNothingAndOpensTheGuide() throws Exception {
        server = StubServer.serve(null);
        startAndAwaitTheGuide();
        // With nothing listening on the port, the next launch fails to connect and reaches
        // onFailure instead of onResponse.
        server.shutdown();
        SharedPreferences prefs = startAndAwaitTheGuide().getSharedPreferences("file_admob", Context.MODE_PRIVATE);

        // Neither failure path writes, so the file holds no keys at all.
        assertTrue(prefs.getAll().isEmpty());
    }
}
