package br.com.dortetia.umyangkwantraining.activities

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenealogyActivityTest {
    @get:Rule val server = DataServerRule()

    private lateinit var activity: GenealogyActivity

    // Rui, a student of Helena, last connected 400 days ago; the genealogy loaded as the hub does
    @Before fun openTheGenealogy() {
        val stale = System.currentTimeMillis() - 400L * 24 * 3600 * 1000
        server.put("pro/genealogy/rui_example_com", """{"g":3,"i":"helena_souza_example_com","n":"Rui Costa","p":"","d":"$stale"}""")
        App().genealogyList = MainModel().retrieveGenealogy().toMutableList()
        activity = Robolectric.buildActivity(GenealogyActivity::class.java).setup().get()
        waitUntil { activity.viewModel.genealogyInitTrees.value == true }
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    /** Names of the nodes shown under [root], in order. */
    private fun names(root: View): List<String> = when {
        root.id == R.id.genealogynode_name && root.isShown -> listOf((root as TextView).text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { names(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun theTreesHoldTheRootAndThoseConnectedInTheLastYear() {
        val list = view(R.id.tree_list)
        assertEquals(listOf("CARLOS ANDRADE"), names(list))
        view(R.id.genealogy_toggle_button).performClick()
        assertEquals(listOf("CARLOS ANDRADE", "HELENA SOUZA", "JOÃO PEREIRA", "ANA LIMA"), names(list))

        val page = shadowOf(activity.findViewById<WebView>(R.id.tree_org_chart)).lastLoadDataWithBaseURL!!
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("""src="file:///android_asset/www/js/orgchart.js""""))
        assertTrue(page.data.contains("""name: "CARLOS ANDRADE", graduation: "Faixa preta 5º dan", img: "", tags: [ "master" ]"""))
        assertTrue(page.data.contains("""pid: "${"HELENA SOUZA".hashCode()}", name: "ANA LIMA""""))
        assertFalse(page.data.contains("RUI"))

        val map = view(R.id.tree_think_map) as ViewGroup
        val mapNames = (0 until map.childCount).map { map.getChildAt(it).findViewById<TextView>(R.id.genealogynode_name).text.toString() }
        assertEquals(listOf("CARLOS ANDRADE", "HELENA SOUZA", "JOÃO PEREIRA", "ANA LIMA"), mapNames)
    }

    @Test fun nodesExpandAndCollapseTogglesSwitchViewsAndAPhotoEnlarges() {
        val list = view(R.id.tree_list)
        // a tap on a node opens one level, the toggle opens and closes all
        (((list as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf("CARLOS ANDRADE", "HELENA SOUZA"), names(list))
        view(R.id.genealogy_toggle_button).performClick()
        assertEquals(4, names(list).size)
        view(R.id.genealogy_toggle_button).performClick()
        assertEquals(listOf("CARLOS ANDRADE"), names(list))

        view(R.id.genealogy_type_button).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), listOf(R.id.tree_org_chart, R.id.tree_list,
            R.id.genealogy_toggle_button, R.id.tree_think_map).map { view(it).visibility })
        view(R.id.genealogy_type_button).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.tree_org_chart, R.id.tree_list,
            R.id.genealogy_toggle_button, R.id.tree_think_map).map { view(it).visibility })

        assertEquals(View.GONE, view(R.id.session_profile).visibility)
        list.findViewById<View>(R.id.genealogynode_photo).performLongClick()
        assertEquals(View.VISIBLE, view(R.id.session_profile).visibility)
        assertEquals("CARLOS ANDRADE", activity.findViewById<TextView>(R.id.main_profile_name).text.toString())
    }
}
