package br.com.dortetia.umyangkwantraining.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.mvvm.GenealogyViewModel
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
        // 400 days is 400 × 86,400,000 = 34,560,000,000 ms, which exceeds Int, so the 400L keeps
        // the arithmetic in Long.
        val stale = System.currentTimeMillis() - 400L * 24 * 3600 * 1000
        // The "d" field carries the stale timestamp, so this entry must be left out of every tree;
        // the chart assertion checks that "RUI" is absent.
        server.put("pro/genealogy/rui_example_com", """{"g":3,"i":"helena_souza_example_com","n":"Rui Costa","p":"","d":"$stale"}""")
        // The list must be in App() before the activity starts, because the activity builds its
        // trees from it.
        App().genealogyList = MainModel().retrieveGenealogy().toMutableList()
        activity = Robolectric.buildActivity(GenealogyActivity::class.java).setup().get()
        // The trees are built asynchronously, and this flag turns true when they are ready.
        waitUntil { activity.viewModel.genealogyInitTrees.value == true }
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    /** Views with [id] shown under [root], in order. */
    private fun shown(root: View, id: Int): List<View> = when {
        // isShown is false when any ancestor is hidden, so nodes under a collapsed parent are not
        // counted.
        root.id == id && root.isShown -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** Names of the nodes shown under [root], in order. */
    private fun names(root: View) = shown(root, R.id.genealogynode_name).map { (it as TextView).text.toString() }

    @Test fun theTreesHoldTheRootAndThoseConnectedInTheLastYear() {
        val list = view(R.id.tree_list)
        // The list starts collapsed to the root alone.
        assertEquals(listOf("CARLOS ANDRADE"), names(list))
        view(R.id.genealogy_toggle_button).performClick()
        assertEquals(listOf("CARLOS ANDRADE", "HELENA SOUZA", "JOÃO PEREIRA", "ANA LIMA"), names(list))

        val page = shadowOf(activity.findViewById<WebView>(R.id.tree_org_chart)).lastLoadDataWithBaseURL!!
        // The assets base URL lets the page load orgchart.js from the app's assets.
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("""src="file:///android_asset/www/js/orgchart.js""""))
        assertTrue(page.data.contains("""name: "CARLOS ANDRADE", graduation: "Faixa preta 5º dan", img: "", tags: [ "master" ]"""))
        assertTrue(page.data.contains("""id: "ana_lima_example_com", pid: "helena_souza_example_com", name: "ANA LIMA""""))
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

        // The first tap shows only the org chart. The second tap brings back the list and its
        // toggle, and the think map stays hidden in both states.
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
        // a student's student enlarges too
        view(R.id.genealogy_toggle_button).performClick()
        // With all nodes open, index 2 in shown order is the third name: CARLOS, HELENA, JOÃO.
        shown(list, R.id.genealogynode_photo)[2].performLongClick()
        assertEquals("JOÃO PEREIRA", activity.findViewById<TextView>(R.id.main_profile_name).text.toString())
    }

    @Test fun theChartQuotesTheTextAndTellsNamesakesApartAndTheMapHangsFromTheMaster() {
        // a second Ana Lima under João, and under her Bia, ranked above the master, with quotes and markup in her name
        fun add(k: String, i: String, n: String, g: Int) { App().genealogyList += Genealogy().apply {
            // lastConnection is set to now so the added entries fall within the last year.
            key = k; instructor = i; name = n; geupID = g; lastConnection = "${System.currentTimeMillis()}" } }
        add("ana2", "joao_pereira_example_com", "Ana Lima", 1)
        add("bia", "ana2", "Bia \"</script>\"", 16)
        val vm = GenealogyViewModel()
        // The master is the entry whose instructor is "_".
        val master = App().genealogyList.first { it.instructor == "_" }
        vm.initTreeGraph(App().genealogyList, master)
        vm.initTreeMapView(master)
        // Idling the main looper delivers the values the view model posted.
        shadowOf(Looper.getMainLooper()).idle()

        val page = vm.genealogyTreeGraph.value!!
        assertTrue(page.contains("""id: "ana2", pid: "joao_pereira_example_com", name: "ANA LIMA""""))
        assertTrue(page.contains("""id: "bia", pid: "ana2", name: "BIA \"\u003c/SCRIPT\u003e\"""""))
        val map = vm.genealogyTreeMapView.value!!.nodes().map { (it.value as Genealogy).key }
        // The map starts at the master even though Bia's geupID of 16 ranks higher.
        assertEquals(listOf("mestre_carlos_example_com", "helena_souza_example_com", "joao_pereira_example_com",
            "ana_lima_example_com", "ana2", "bia"), map)
    }
}
