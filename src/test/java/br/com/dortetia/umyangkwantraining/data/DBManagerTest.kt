/*
 * Checks that a DBManager entry is served before its expiry and not after, unless expiry checking
 * is off or the app is offline. get takes the time to compare against, so expiry is tested with no
 * waiting.
 */
package br.com.dortetia.umyangkwantraining.data

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.min
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBManagerTest {

    @Test
    fun anEntryIsServedUntilItExpiresAndAfterwardsOnlyOffline() {
        val now = System.currentTimeMillis()
        DBManager.add("instructors", CacheBase(now + min(5), "cached"))

        assertEquals("cached", DBManager.get("instructors", now + min(4))?.value)
        assertNull(DBManager.get("instructors", now + min(6)))
        assertEquals("cached", DBManager.get("instructors", now + min(6), checksExpireDate = false)?.value)

        // Offline, the expired entry is served again.
        App().settings.hasInternet = false
        assertEquals("cached", DBManager.get("instructors", now + min(6))?.value)
    }
}
