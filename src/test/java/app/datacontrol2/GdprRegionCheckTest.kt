package app.datacontrol2

import androidx.activity.ComponentActivity
import app.common.ConsentFormController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * GDPR consent: the region check asks UMP for the consent information of the activity; where no
 * consent form is offered (the stand-in's answer) or no activity is shown, it answers that the privacy
 * options are not needed.
 */
@RunWith(RobolectricTestRunner::class)
class GdprRegionCheckTest {
    @Test
    fun withoutAConsentFormTheRegionNeedsNoPrivacyOptions() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertFalse(GdprRegionCheck(ConsentFormController(activity)).isGdprRegion())
        assertFalse(GdprRegionCheck(ConsentFormController(null)).isGdprRegion())
    }
}
