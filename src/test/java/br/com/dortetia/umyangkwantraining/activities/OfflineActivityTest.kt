/*
 * Checks that OfflineActivity shows the offline message and, on back, returns RESULT_NOT_CONNECTED
 * or RESULT_CONNECTED depending on the network state at that moment.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.net.ConnectivityManager
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.util.Consts
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineActivityTest {

    @Test
    fun backReportsWhetherTheConnectionCameBack() {
        // The utility keeps the first Application it saw; each test here has its own
        Utils.init(RuntimeEnvironment.getApplication())
        // The current network info is saved so it can be put back for the second screen.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // A null active network is what the screen reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val stillOffline = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        assertEquals(stillOffline.getString(R.string.you_are_offline), stillOffline.binding.offlineMessage.text.toString())
        // Back sets the result and finishes the screen.
        stillOffline.onBackPressed()
        assertEquals(Consts.RESULT_NOT_CONNECTED, shadowOf(stillOffline).resultCode)
        assertTrue(stillOffline.isFinishing)

        val reconnected = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        // Set after the screen is built, so only the check on back sees the connection again.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        reconnected.onBackPressed()
        assertEquals(Consts.RESULT_CONNECTED, shadowOf(reconnected).resultCode)
    }
}
