/*
 * Wraps a MAX interstitial ad for the game script. createAd builds the ad on the GL thread and
 * starts a load. Showing or polling readiness starts a new load when none is pending. Each
 * listener callback reports its outcome back to script as an LADCtrl.intersCb event through
 * TluckJSBC. The shared loading flag stops a second load from starting; it is set by loadAd and by
 * load failures, and cleared only in onAdLoaded. createAd must run first, since every other method
 * dereferences interstitialAd.
 */
package com.star.mermaid9.tluck;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class InterstitialAdActivity extends Activity implements MaxAdListener {
    public MaxInterstitialAd interstitialAd;
    private int retryCount; // 错误重试
    private boolean loading = false;

    /**
     * Captures this before the Runnable, because inside the anonymous class this would mean the
     * Runnable rather than the listener.
     */
    void createAd(String adUnitId) {
        InterstitialAdActivity activity = this;
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                interstitialAd = new MaxInterstitialAd(adUnitId, SdkUtils.activity);
                interstitialAd.setListener(activity);

                // 载入广告
                loadAd();
            }
        });
    }

    public void showInterstitial() {
        DebugLog.log("茶品茶品");
        // If no ad is ready, script hears "fail" at once, and a load starts only if none is
        // already pending.
        if(interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            TluckJSBC.send("LADCtrl.intersCb(\"fail\")");
            if (loading)
                return;

            loadAd();
        }
    }

    /**
     * Polling also starts a load as a side effect; that load finishes later through onAdLoaded, so
     * the value returned here reflects the state before it completes.
     */
    public boolean isAdReady() {
        if (!interstitialAd.isReady() && !loading)
            loadAd();

        return interstitialAd.isReady();
    }

    public void loadAd() {
        loading = true;
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        loading = false;
        // Resetting the count lets the next run of failures start its back-off at 2 seconds again.
        retryCount = 0;
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"load_suc\")");
            }
        });
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        loading = true; // until the retry below loads
        // Worked delays: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64
        // s.
        int attempt = ++retryCount;
        // Exponential back-off, capped at 2^6 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, attempt ) ) );
        // The no-argument Handler posts to the looper of the thread delivering this callback.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                // Calls the SDK directly instead of loadAd, so loading stays true until onAdLoaded
                // clears it.
                interstitialAd.loadAd();
            }
        }, delayMillis);
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"fail\")");
            }
        });
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"show\")");
            }
        });
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Preloads the next ad as soon as this one closes, then reports "reward" to script.
        loadAd();
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"reward\")");
            }
        });
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"click\")");
            }
        });
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // A display failure also triggers a fresh load before script is told "fail".
        loadAd();
        SdkUtils.activity.runOnGLThread(new Runnable() {
            public void run() {
                TluckJSBC.send("LADCtrl.intersCb(\"fail\")");
            }
        });
    }
}
