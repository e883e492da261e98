/*
 * Robolectric tests that build single SDK pieces directly on the test application, with no
 * activity. They cover SIM info from active subscriptions, drawable loading from files and URLs,
 * and container actions applying ViewInfo options. They also cover key-value formatting and
 * whether pager controls show.
 */
package sdk

import android.content.res.Configuration
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.telephony.SubscriptionManager
import android.widget.FrameLayout
import com.adcolony.sdk.*
import com.ironsource.sdk.utils.image.DrawableLoader
import com.monetization.ads.base.KeyValueFormatter
import com.monetization.ads.nativeads.view.pager.*
import com.yandex.metrica.impl.sim.*
import com.yandex.mobile.ads.impl.t01
import java.io.File
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun simInfoListsActiveSubscriptions() {
        // With no subscriptions set, the result is an empty list rather than null.
        assertEquals(listOf<SimInfo>(), SimInfoProvider.getActiveSubscriptions(app))
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setMcc("310").setMnc("260").setDataRoaming(1).setCarrierName("Blue").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setMcc("250").setMnc("01").buildSubscriptionInfo())
        // Codes become numbers ("01" gives 1), roaming 1 gives true, and an unset carrier name
        // stays null.
        assertEquals(listOf(SimInfo(310, 260, true, "Blue"), SimInfo(250, 1, false, null)), SimInfoProvider.getActiveSubscriptions(app))
    }

    @Test
    fun drawableLoaderReadsFilesAndFailsWithoutThrowing() {
        val image = File(app.cacheDir, "icon.png")
        // Writes a real 4x4 PNG so the loader has an image to decode.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(DrawableLoader().load(image.path).isSuccess)
        // A missing file gives a failure with this exact message rather than a throw.
        assertEquals("file does not exists", DrawableLoader().load(image.path + ".none").exceptionOrNull()?.message)
        // An unreachable https address also gives a failure rather than a throw.
        assertTrue(DrawableLoader().load("https://localhost:1/icon.png").isFailure)
    }

    @Test
    fun containerActionsApplyOptionsWhenInvoked() {
        val container = AdContainer(app)
        val info = ViewInfo(JSONObject("""{"x":10,"y":20,"width":300,"height":250,"transparent":true}"""))
        // The action is invoked as a function: x and y become margins, and width and height the
        // layout size.
        SetBoundsAction(container, info)()
        val bounds = container.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(10, 20, 300, 250), listOf(bounds.leftMargin, bounds.topMargin, bounds.width, bounds.height))
        val background = TransparentBackgroundAction(container, info)
        background()
        assertEquals(Color.TRANSPARENT, (container.background as ColorDrawable).color)
        info.options.put("transparent", false)
        // The action reads the option on each call, so after setting it to false the same action
        // makes the background black.
        background()
        assertEquals(Color.BLACK, (container.background as ColorDrawable).color)
    }

    @Test
    fun entryFormatsAsKeyEqualsValue() {
        // A t01 with key "level" and value "3" formats as "level=3".
        assertEquals("level=3", KeyValueFormatter(t01("level", "3")))
    }

    @Test
    fun pagerControlsShowOnPhonesOnly() {
        assertTrue(ControlsVisibilityCheck(MultiBannerControlsContainer(app))())
        // Copies the app configuration and sets uiMode to the television type, so only the mode
        // differs from the phone case.
        val television = Configuration(app.resources.configuration).apply { uiMode = Configuration.UI_MODE_TYPE_TELEVISION }
        assertFalse(ControlsVisibilityCheck(MultiBannerControlsContainer(app.createConfigurationContext(television)))())
    }
}
