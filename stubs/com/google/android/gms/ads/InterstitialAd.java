// Stand-in for Google's ads SDK, which no registry here serves: there is no ad network, so a
// request answers later on the main thread, loaded when a unit id is set and failed when it is
// empty, and show() has nothing to display and closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An id that was never set fails through the listener here, while the real class throws
     * IllegalStateException when loadAd comes before setAdUnitId.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    adListener.onAdFailedToLoad(3); // no fill
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        adListener.onAdClosed();
    }
}
