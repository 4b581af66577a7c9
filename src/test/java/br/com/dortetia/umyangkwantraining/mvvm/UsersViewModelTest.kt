/*
 * Drives UsersViewModel's user admin actions against the data server and checks every path each
 * action writes. Setup loads instructors and genealogy into App, observes vm.result and collects
 * each emitted action name, then waits for RETRIEVE_USERS so that App().users is filled before any
 * test. Actions run in the background, so each test waits either on the last server path written
 * or on the action name, such as DO_USER_BANNED_OK or DO_USER_DELETE_ERROR. A "_" flag under users
 * marks that the list changed.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsersViewModelTest {
    @get:Rule val server = DataServerRule()

    private val vm = UsersViewModel()
    /**
     * Holds the first part of each result pair; it is cleared before a call so that waitUntil sees
     * only names from that call.
     */
    private val results = mutableListOf<String>()

    /**
     * Reads the user loaded into App().users; the !! fails the test if the key is missing.
     */
    private fun user(key: String) = App().users.list[key]!!
    private fun data(path: String) = server.json("pro/$path")
    private fun waitData(path: String, json: String) = waitUntil { data(path) == json }

    @Before
    fun loadAsTheHubDoes() {
        App().instructors = MainModel().retrieveInstructors().list
        App().genealogyList = MainModel().retrieveGenealogy().toMutableList()
        // observeForever needs no lifecycle owner, so results arrive without any screen.
        vm.result.observeForever { results += it.first }
        vm.retrieveUsers()
        waitUntil { "RETRIEVE_USERS" in results }
    }

    @Test
    fun theListIsReadAgainOnlyWhenUsersFlagSaysItChanged() {
        // Six seed users; each instructor name is resolved from the instructors loaded in setup.
        assertEquals(6, App().users.list.size)
        assertEquals("HELENA SOUZA", user("joao_pereira_example_com").instructorName)
        // After a successful read the "_" flag is reset to false and the user count is written to
        // statistics.
        assertTrue(App().users.fromNet)
        assertEquals("false", data("users/_"))
        assertEquals("6", data("statistics/users"))

        server.put("pro/users/rui_example_com", """{"email":"rui@example.com","name":"Rui"}""")
        results.clear(); vm.retrieveUsers(); waitUntil { "RETRIEVE_USERS" in results }
        // The flag is still false, so the list kept from the first read is used and the user added
        // on the server is not seen.
        assertFalse(App().users.list.containsKey("rui_example_com"))

        server.put("pro/users/_", "true")
        // A true flag forces a new read, which picks up the added user and resets the flag.
        results.clear(); vm.retrieveUsers(); waitUntil { "RETRIEVE_USERS" in results }
        assertTrue(App().users.list.containsKey("rui_example_com"))
        assertEquals("false", data("users/_"))
    }

    @Test
    fun beltChangeWritesUserStudentGenealogyAndBelts() {
        // LARANJA is stored as geupID 3 in the user, the instructor's student entry and genealogy.
        vm.doUserGeupChange(Faixas.LARANJA, user("joao_pereira_example_com"))
        waitData("users/joao_pereira_example_com/geupID", "3")

        assertEquals("3", data("students/helena_souza_example_com/joao_pereira_example_com/g"))
        assertEquals("3", data("genealogy/joao_pereira_example_com/g"))
        // The user moves between belts: added to laranja, removed from verde.
        assertEquals("true", data("geups/laranja/members/joao_pereira_example_com"))
        assertEquals("null", data("geups/verde/members/joao_pereira_example_com"))
        // The flag is set to true so other readers load the list again.
        assertEquals("true", data("users/_"))
        // The user object in App is updated too.
        assertEquals(3, user("joao_pereira_example_com").geupID)
    }

    @Test
    fun instructorChangeAppliesThePendingBeltAndMovesTheStudent() {
        val carlos = App().instructors["mestre_carlos_example_com"]!!
        // Lucas is waiting for confirmation; changing his instructor applies his pending belt.
        vm.doUserInstructorChange(carlos, user("lucas_martins_example_com"))
        waitData("users/lucas_martins_example_com/instructor", "\"mestre_carlos_example_com\"")

        val lucas = "users/lucas_martins_example_com"
        // His belt becomes 1, waitingConfirmation becomes false and the confirmation under his old
        // instructor is removed.
        assertEquals("1", data("$lucas/geupID"))
        assertEquals("false", data("$lucas/waitingConfirmation"))
        assertEquals("3", data("$lucas/instructorNegativate"))
        assertEquals("\"na\"", data("$lucas/parent"))
        assertEquals("null", data("confirmations/helena_souza_example_com/lucas_martins_example_com"))
        // The student entry moves to the new instructor, genealogy "i" points to him, and Lucas
        // moves from the visitor belt to branca.
        assertEquals("1", data("students/mestre_carlos_example_com/lucas_martins_example_com/g"))
        assertEquals("\"mestre_carlos_example_com\"", data("genealogy/lucas_martins_example_com/i"))
        assertEquals("true", data("geups/branca/members/lucas_martins_example_com"))
        assertEquals("null", data("geups/visitor/members/lucas_martins_example_com"))
    }

    @Test
    fun typeChangePromotesAndOnDemotionHandsTheStudentsUp() {
        // Promoting João sets isInstructor, marks "i" on his student entry and adds an instructors
        // entry with his belt 4.
        vm.doUserTypeChange(user("joao_pereira_example_com"))
        waitData("users/joao_pereira_example_com/isInstructor", "true")
        assertEquals("true", data("students/helena_souza_example_com/joao_pereira_example_com/i"))
        assertEquals("4", data("instructors/joao_pereira_example_com/g"))

        // Demoting Helena removes her instructors and students entries.
        vm.doUserTypeChange(user("helena_souza_example_com"))
        waitData("users/helena_souza_example_com/isInstructor", "false")
        assertEquals("null", data("instructors/helena_souza_example_com"))
        assertEquals("null", data("students/helena_souza_example_com"))
        // Her students, Ana and João, move to Carlos, who is her own instructor; her entry under
        // him gets "i" false.
        assertEquals("\"mestre_carlos_example_com\"", data("users/ana_lima_example_com/instructor"))
        assertEquals("2", data("students/mestre_carlos_example_com/ana_lima_example_com/g"))
        assertEquals("\"mestre_carlos_example_com\"", data("genealogy/joao_pereira_example_com/i"))
        assertEquals("false", data("students/mestre_carlos_example_com/helena_souza_example_com/i"))
    }

    @Test
    fun deleteRemovesTheUserEverywhere() {
        vm.doUserDelete(user("ana_lima_example_com"))
        waitData("users/ana_lima_example_com", "null")

        assertEquals("null", data("students/helena_souza_example_com/ana_lima_example_com"))
        assertEquals("null", data("genealogy/ana_lima_example_com"))
        assertEquals("null", data("geups/amarela/members/ana_lima_example_com"))
        assertEquals("true", data("users/_"))
        assertFalse(App().users.list.containsKey("ana_lima_example_com"))
    }

    @Test
    fun settingsFlagsFlipAndStayAfterAReloadFromTheCache() {
        // Clears results, runs the call and waits until the given action name is emitted.
        fun done(action: String, call: () -> Unit) { results.clear(); call(); waitUntil { action in results } }
        done("DO_USER_ADS_CHANGE_OK") { vm.doUserAdsChange(user("joao_pereira_example_com")) }
        done("DO_USER_CURRICULUM_ACCESS_OK") { vm.doUserCurriculumAccess(user("joao_pereira_example_com")) }
        done("DO_USER_PLAY_VIDEO_OK") { vm.doUserPlayVideo(user("ana_lima_example_com")) }
        // Each call flips the flag, so Pedro ends unbanned while João becomes banned.
        done("DO_USER_BANNED_OK") { vm.doUserBanned(user("pedro_alves_example_com")) }
        done("DO_USER_BANNED_OK") { vm.doUserBanned(user("joao_pereira_example_com")) }
        assertEquals("""{"ads":false,"banned":true,"curriculum":true,"video":true}""", data("users/joao_pereira_example_com/settings"))
        assertEquals("true", data("users/ana_lima_example_com/settings/video"))
        assertEquals("false", data("users/pedro_alves_example_com/settings/banned"))

        // The values written also hold in the user objects after the list is loaded again.
        done("RETRIEVE_USERS") { vm.retrieveUsers() }
        user("joao_pereira_example_com").settings.run {
            assertFalse(showAds); assertTrue(showFullCurriculum); assertTrue(isBanned)
        }
        assertTrue(user("ana_lima_example_com").settings.showVideo)
        assertFalse(user("pedro_alves_example_com").settings.isBanned)
    }

    @Test
    fun anEmptyKeyIsRefusedWithoutWriting() {
        // An empty email gives an empty key, so each action emits its _ERROR name instead of
        // writing.
        val nobody = UYKUser(email = "")
        val calls = listOf<Pair<String, () -> Unit>>(
            "DO_USER_DELETE_ERROR" to { vm.doUserDelete(nobody) },
            "DO_USER_BANNED_ERROR" to { vm.doUserBanned(nobody) },
            "DO_USER_GEUP_CHANGE_ERROR" to {
                // A belt change is refused when the user's instructor is empty.
                vm.doUserGeupChange(Faixas.VERDE, user("pedro_alves_example_com").apply { instructor = "" })
            })
        for ((error, call) in calls) { results.clear(); call(); waitUntil { error in results } }
        // users holds six user entries plus the "_" flag key, hence the length minus one.
        assertEquals(6, JSONObject(data("users")).length() - 1)
        // Pedro's belt is still 1 and the flag still false, showing that nothing was written.
        assertEquals("1", data("users/pedro_alves_example_com/geupID"))
        assertEquals("false", data("users/_"))
    }
}
