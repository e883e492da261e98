/*
 * Robolectric tests of the game activity and SdkUtils, run through the launch activity with stub
 * SDKs. Analytics events land in Umeng's local database, and attribution and interstitial events
 * reach the script bridge, which the stub logs. Links and store listings start the matching
 * intents, and the sys-info JSON describes the device. Each test starts the activity, which
 * replaces SdkUtils.activity and the shared interstitial, then idles the main looper so posted
 * stub callbacks run.
 */
package com.star.mermaid9.tluck

import android.content.*
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.*
import android.provider.Settings
import com.umeng.commonsdk.UMConfigure
import java.time.Duration
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// Umeng keeps the application of its first start for the whole JVM, so its test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The stub SDKs post their callbacks to this looper, so tests idle it before checking results.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    // through the manifest's launch intent
    private fun start() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let {
        // setup drives create, start and resume, so onCreate and its first ad load have run on
        // return.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<TluckAppActivity>, it).setup()
    }.also { looper.idle() }

    /**
     * The bridge stub logs each script under this tag, so this gives the scripts in order.
     */
    private fun scripts() = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").map { it.msg }

    /**
     * relays("show") gives the single script LADCtrl.intersCb("show").
     */
    private fun relays(vararg events: String) = events.map { "LADCtrl.intersCb(\"$it\")" }

    private fun install(intent: Intent) {
        // Makes the intent resolve; with checkActivities(true), startActivity for an intent that
        // resolves to nothing throws ActivityNotFoundException.
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo())
        shadowOf(app).checkActivities(true)
    }

    @Test
    fun analyticsEventsReachUmengWithAndWithoutValue() {
        val controller = start()
        SdkUtils.logEvent("level_up", "3")
        SdkUtils.logEvent("game_open", "")
        // The events are looked for only after pause and stop.
        controller.pause().stop()
        val events = mutableSetOf<String>()
        // Polls up to 100 times, 100 ms apart, idling the looper each time. A missing database or
        // table just means not yet.
        repeat(100) {
            looper.idle()
            runCatching {
                SQLiteDatabase.openDatabase(app.getDatabasePath("ua.db").path, null, 1).rawQuery("SELECT __e FROM __et", null)
                    .use { while (it.moveToNext()) events.add(it.getString(0)) }
            }
            if (events.containsAll(listOf("level_up", "game_open"))) return
            Thread.sleep(100)
        }
        fail("events stored: $events")
    }

    @Test
    fun attributionReachesTheScript() {
        start()
        // The stub reported a failed conversion at start, so this send must give
        // onAppsFlyerCallback( false). The send after the data is set must pass it to
        // setAppsFlyerData.
        SdkUtils.sendAppsFlyerData()
        SdkUtils.appsFlyerData = "{\"af\":1}"
        SdkUtils.sendAppsFlyerData()
        looper.idle()
        assertTrue(scripts().containsAll(listOf("LJSB.onAppsFlyerCallback( false);", "LJSB.setAppsFlyerData( {\"af\":1});")))
    }

    @Test
    fun interstitialWithNoAdRetriesWithCappedBackOffAndFailsOnShow() {
        start()
        // An empty unit id always fails to load in the stub, so every load schedules a retry.
        val ads = InterstitialAdActivity().apply { createAd("") }
        // Runs pending work, then returns the delay to the next scheduled task after advancing the
        // clock past it.
        fun nextRetry() = looper.idle().let { looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis() }
            .also { looper.idleFor(Duration.ofMillis(it)) }
        // Delays double from 2 s and stop growing at 64 s.
        assertEquals(listOf(2000L, 4000, 8000, 16000, 32000, 64000, 64000), List(7) { nextRetry() })
        // A load success, then a failure, restarts the back-off at 2 s.
        ads.onAdLoaded(null)
        ads.onAdLoadFailed("", null)
        assertEquals(2000L, nextRetry())
        // Counts the fail relays so far, so only those from the two shows are compared.
        fun fails() = scripts().count { it == relays("fail")[0] }
        val failed = fails()
        ads.showInterstitial()
        ads.showInterstitial()
        looper.idle()
        // two failed shows, and no load beside the pending retry
        assertEquals(failed + 2, fails())
    }

    @Test
    fun interstitialShownRelaysShowRewardAndLoadsTheNext() {
        start()
        // The ad loaded at start is shown. The exact list proves the order: the first load, show,
        // reward, then the next load.
        TluckAppActivity.interstitialAdActivity.showInterstitial()
        looper.idle()
        assertEquals(relays("load_suc", "show", "reward", "load_suc"), scripts())
    }

    @Test
    fun linkOpensAndThrowsWhenNoAppOpensIt() {
        val activity = start().get()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news"))
        install(link)
        // The registered handler resolves the link, so the intent is recorded as started.
        SdkUtils.openUrl("https://example.com/news")
        // filterEquals compares action, data, type, class, package and categories, but not extras.
        assertTrue(link.filterEquals(shadowOf(activity).nextStartedActivity))
        // No handler is registered for this scheme, so with checkActivities on, the start throws.
        assertThrows(ActivityNotFoundException::class.java) { SdkUtils.openUrl("tluck-none://nothing") }
    }

    @Test
    fun startSetsActivityStartsAnalyticsAndLoadsTheFirstAd() {
        assertSame(start().get(), SdkUtils.activity)
        assertTrue(UMConfigure.getInitStatus())
        // Exactly one script: start loads one ad and sends nothing else to the bridge.
        assertEquals(relays("load_suc"), scripts())
        assertTrue(TluckAppActivity.interstitialAdActivity.isAdReady())
    }

    @Test
    fun storeListingOpensOnlyThePlayStore() {
        val activity = start().get()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tluck"))
        install(store)
        SdkUtils.openStoreListing("tluck")
        // With only a handler that has no package, nothing starts and nothing throws. The listing
        // opens only once a Play Store package handles the intent.
        assertNull(shadowOf(activity).nextStartedActivity)
        install(store.setPackage("com.android.vending"))
        SdkUtils.openStoreListing("tluck")
        assertTrue(store.filterEquals(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun sysInfoDescribesTheDeviceAndScreen() {
        val metrics = start().get().resources.displayMetrics
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1d")
        val info = JSONObject(SdkUtils.buildSysInfoJson())
        // 17 keys in all. lang is "en" under Robolectric's default locale, sw and sh repeat the
        // resolution's numbers, and aid is the id set above.
        assertEquals(17, info.length())
        assertEquals(listOf("en", "${metrics.widthPixels}x${metrics.heightPixels}", metrics.widthPixels, metrics.heightPixels, "a1d"),
            listOf(info["lang"], info["resolution"], info["sw"], info["sh"], info["aid"]))
        // The uid from a second build matches, since the first build stored it in preferences.
        assertEquals(info["uid"], JSONObject(SdkUtils.buildSysInfoJson())["uid"])
    }
}
