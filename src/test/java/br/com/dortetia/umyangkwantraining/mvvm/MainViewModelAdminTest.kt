/*
 * Runs MainViewModel's admin jobs, which work in the background and write their results to the
 * data server. Each test waits with waitUntil until the server path the job writes holds the
 * expected JSON. The statistics test then builds StatisticsActivity, recreates it and checks that
 * its chart and user count show the stored counts.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.StatisticsActivity
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.waitUntil
import com.github.mikephil.charting.charts.HorizontalBarChart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelAdminTest {
    @get:Rule val server = DataServerRule()

    private val vm = MainViewModel()
    /**
     * Paths are relative to the "pro/" root where the app keeps its data.
     */
    private fun data(path: String) = server.json("pro/$path")

    @Test fun statisticsAreCountedFromBeltMembersAndShownAsABarPerBelt() {
        // Adds a member to the laranja belt and removes one from visitor, so the counts differ
        // from the seed.
        server.put("pro/geups/laranja/members/rui_example_com", "true")
        server.put("pro/geups/visitor/members/lucas_martins_example_com", "null")
        vm.generateStatistics()
        // One count per bar; the server stores it as a JSON array, so spaces are removed from the
        // list's text before comparing.
        val counts = listOf(0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0)
        waitUntil { data("statistics/geups") == counts.toString().replace(" ", "") }

        // made again (a rotation), the screen asks its view model once more
        val activity = Robolectric.buildActivity(StatisticsActivity::class.java).setup().recreate().get()
        val chart = activity.findViewById<HorizontalBarChart>(R.id.statistics_hor)
        // The chart is filled asynchronously, so it is polled until it has data.
        waitUntil { chart.data != null }
        assertEquals(counts, chart.data.dataSets.single().entries.map { it.y.toInt() })
        // Index 3 of the counts is labelled "Faixa laranja".
        assertEquals("Faixa laranja", chart.xAxis.valueFormatter.getFormattedValue(3f, chart.xAxis))
        // The users total shown is the six seed users.
        assertEquals("6", activity.findViewById<TextView>(R.id.statistics_users).text.toString())
    }

    @Test fun donorsTop10KeepsTheTenHighestTotalsWithTheirNames() {
        // The job names donors from App().users, so that list is loaded first.
        App().users = MainModel().retrieveUsers()
        // A true "_" flag asks for a recount; the job sets it back to "false" when it has written
        // the result.
        server.put("pro/donors/_", "true")
        server.put("pro/donors/ana_lima_example_com", """{"20261201":40.0,"20261202":40.0}""")
        (1..9).forEach { server.put("pro/donors/d${it}_example_com", """{"20261201":$it.0}""") }
        vm.generateDonationsTop10()
        waitUntil { data("donors/_") == "false" }

        val top = org.json.JSONArray(data("donorsTop10"))
        assertEquals(10, top.length())
        // Ana's two donations of 40.0 add up to 80, which is written as a whole number.
        assertEquals("""{"id":"ana_lima_example_com","n":"Ana Lima","v":80}""", top.getJSONObject(0).toString())
        assertEquals("""{"id":"mestre_carlos_example_com","n":"Carlos Andrade","v":75}""", top.getJSONObject(1).toString())
        assertEquals("""{"id":"joao_pereira_example_com","n":"João Pereira","v":10.5}""", top.getJSONObject(2).toString())
        // A donor with no user gets an empty name.
        assertEquals("""{"id":"d9_example_com","n":"","v":9}""", top.getJSONObject(3).toString())
        // Of twelve totals (80, 75, 10.5 and 9 down to 1), ten are kept, so the list ends at 3 and
        // the donors with 1 and 2 drop out.
        assertEquals("d3_example_com", top.getJSONObject(9).getString("id"))
    }

    @Test fun lastConnectionIsCopiedToEveryUsersGenealogyEntry() {
        server.put("pro/users/ana_lima_example_com/lastConnection", "\"1797000000000\"")
        // Copies each user's lastConnection into the "d" field of their genealogy entry.
        vm.fixLastConnection()
        waitUntil { data("genealogy/ana_lima_example_com/d") == "\"1797000000000\"" }
        // Other users get their own stored value, not the one just changed.
        assertEquals("\"1796112900000\"", data("genealogy/helena_souza_example_com/d"))
    }
}
