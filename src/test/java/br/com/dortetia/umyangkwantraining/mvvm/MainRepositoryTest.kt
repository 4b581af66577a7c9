/*
 * Checks MainModel's reads and writes against the test data server, with DBManager as the local
 * cache between them. A read fills the cache, and a fresh entry hides later server changes. An
 * expired entry is read again when online and still served when offline. updateChildren writes
 * each map path under "pro/".
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.day
import br.com.dortetia.umyangkwantraining.extensions.isJSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    /**
     * server.put stores raw JSON at a path and server.json returns a path as JSON text, so
     * assertions compare serialized values such as "5" or "null".
     */
    @get:Rule val server = DataServerRule()

    private val model = MainModel()

    @Test
    fun aReadIsCachedUntilItExpiresAndStaleCacheServesOffline() {
        // Names come back upper-cased: the seed's instructor reads "HELENA SOUZA".
        assertEquals("HELENA SOUZA", model.retrieveInstructors().list["helena_souza_example_com"]?.name)

        server.put("pro/instructors/helena_souza_example_com/n", "\"Helena S.\"")
        // The first read cached the list, so the renamed "n" field on the server is not seen yet.
        assertEquals("HELENA SOUZA", model.retrieveInstructors().list["helena_souza_example_com"]?.name)

        val cached = DBManager.get("instructors")!!.value
        // Rewrites the entry with an expiry one millisecond in the past, keeping its value, so the
        // next read treats it as expired.
        DBManager.add("instructors", CacheBase(System.currentTimeMillis() - 1, cached))
        App().settings.hasInternet = false
        // Offline, the expired entry is served instead of failing.
        assertEquals("HELENA SOUZA", model.retrieveInstructors().list["helena_souza_example_com"]?.name)

        App().settings.hasInternet = true
        // Online again, the expired entry is refreshed: "Helena S." from the server comes back
        // upper-cased as "HELENA S.".
        assertEquals("HELENA S.", model.retrieveInstructors().list["helena_souza_example_com"]?.name)
    }

    @Test
    fun updateChildrenWritesEveryPathOfTheMap() {
        // A null value removes its path, which then reads back as "null".
        model.updateChildren(mapOf(
            "users/ana_lima_example_com/geupID" to 5,
            "students/helena_souza_example_com/ana_lima_example_com/g" to 5,
            "genealogy/ana_lima_example_com" to null
        ))

        assertEquals("5", server.json("pro/users/ana_lima_example_com/geupID"))
        assertEquals("5", server.json("pro/students/helena_souza_example_com/ana_lima_example_com/g"))
        assertEquals("null", server.json("pro/genealogy/ana_lima_example_com"))
    }

    @Test
    fun offlineOnTheFirstRunTheBundledAndPlaceholderDataServe() {
        App().settings.hasInternet = false
        // With no internet and nothing cached, curriculum and schools still come back as valid
        // JSON.
        assertTrue(model.retrieveCurriculum().isJSON() && model.retrieveSchools().isJSON())
        // Events and tips fall back to placeholder entries, recognised here by fixed strings.
        assertTrue(model.retrieveEvents().contains("197001010000") && model.retrieveTips().contains("1540000000000"))
    }

    @Test
    fun theCurriculumIsDownloadedOnlyWhenTheServerVersionIsNewer() {
        // With nothing downloaded yet, this is the curriculum bundled with the app.
        val bundled = model.retrieveCurriculum()

        // Version 2 on the server is newer than the local one, so the next read downloads it,
        // serialized without spaces.
        server.put("curriculum", """{"version": 2, "historico": [2], "faixas": []}""")
        val downloaded = model.retrieveCurriculum()
        assertTrue(downloaded != bundled && downloaded.contains("\"historico\":[2]"))
        // the version downloaded is kept for good, so the next read needs no download
        assertTrue(DBManager.get("curriculumLocalVersion", System.currentTimeMillis() + 365 * day(1)) != null)

        // Data changes under an unchanged version are not fetched: the read returns the same text.
        server.put("curriculum/faixas", """[{"id": "branca"}]""")
        assertEquals(downloaded, model.retrieveCurriculum())
    }
}
