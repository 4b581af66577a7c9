/*
 * Shows the app's genealogy list as a tree in one of three views: an expandable tree list, an HTML
 * org chart in a WebView, or a drawn tree map. onCreate splits App().genealogyList into one root
 * and its descendants and hands both to the view model. The view model returns each finished tree
 * through its own LiveData, and the matching observer fills that view. Two toggle buttons switch
 * between the list and the org chart and expand or collapse the list. Node callbacks passed to the
 * view model open an instructor picker or a photo preview, and a failed change comes back as a
 * semicolon-separated code.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.Genealogy2Adapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityGenealogyBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.holder.GenealogyItemHolder
import br.com.dortetia.umyangkwantraining.mvvm.GenealogyViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxDownTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxHorizonLeftAndRightLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxLeftTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxRightTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxUpTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxVerticalUpAndDownLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactDownTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactHorizonLeftAndRightLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactLeftTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactRightTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactRingTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactUpTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.CompactVerticalUpAndDownLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.ForceDirectedTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.SimpleRingTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableDownTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableHorizonLeftAndRightLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableLeftTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableRightTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableUpTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TableVerticalUpAndDownLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.BaseLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.SmoothLine
import com.unnamed.b.atv.view.AndroidTreeView
import org.jetbrains.anko.selector

class GenealogyActivity : AppCompatParentActivity<ActivityGenealogyBinding>(
    ActivityGenealogyBinding::inflate
) {
    /**
     * Stays null until genealogyTreeFlat emits, so the expand/collapse toggle does nothing before
     * then because it uses safe calls.
     */
    private var tView: AndroidTreeView? = null
    internal val viewModel: GenealogyViewModel by viewModels()
    /**
     * This empty Genealogy is only a placeholder; initViews replaces it with the real root before
     * initTrees reads it.
     */
    private var first: Genealogy = Genealogy()
    private val descendants = mutableListOf<Genealogy>()
    /**
     * Index into getTreeLayoutManager; it is set from the intent in onCreate.
     */
    private var layoutType: Int = 0
    /**
     * A new adapter is created each time genealogyTreeMapView emits.
     */
    private var treeAdapter: Genealogy2Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives 0, which selects BoxDownTreeLayoutManager; any value outside 0..20
        // falls back to BoxRightTreeLayoutManager.
        layoutType = intent.getIntExtra("layoutType", 0)

        initViews()
        initListeners()
        initObservers()
        initOnBackPressed { finish() }

        // The dialog shown here is hidden by the genealogyInitTrees observer, or by any result
        // emission.
        progress?.show(getString(R.string.message_building_tree))
        // Must run after initViews, because first and descendants are filled there and the view model
        // reads them when building the trees.
        viewModel.initTrees(descendants, first, ::doInstructorChange, ::doPhotoLongClick)
    }

    private fun initViews() {
        initMainUI(R.string.title_genealogy)

        with(binding.sessionToolbar) {
            mainToolbarNotification.hide()
            mainToolbarNotificationBadge.hide()
        }

        with (binding.sessionHeader) {
            headerAvatar.setImageResource(R.drawable.ic_hkd_family)
            headerAvatarName.text = str(R.string.last_year_connection)
            headerAvatarName.show()
        }

        // The root entry is the one whose instructor is "_"
        first = App().genealogyList.first { genealogy -> genealogy.instructor == "_"  }
        // Clearing first means a second call cannot leave duplicate entries in the list.
        descendants.clear()
        descendants.addAll(App().genealogyList)
        // The root is removed, so the list holds only its descendants; initTrees receives the root
        // separately through first.
        descendants.remove(first)

        binding.genealogyScroll.setScrollViewCallbacks(this)
    }

    private fun initListeners() {
        initMainListeners()

        // Only the tree list reacts to this toggle; the org chart and tree map ignore it.
        binding.genealogyToggleButton.setOnToggleListener {
            if (it) tView?.expandAll()
            else tView?.collapseAll()
        }

        binding.genealogyTypeButton.setOnToggleListener {
            // The tree map is hidden in both branches, so once this button is pressed only the
            // list or the org chart can be visible.
            if (it) { // OrgChart
                binding.treeThinkMap.hide()
                binding.treeList.hide()

                binding.genealogyToggleButton.hide()
                binding.sessionHeader.headerAvatar.hide()

                binding.treeOrgChart.show()
            } else { // Tree list
                binding.treeThinkMap.hide()
                binding.treeOrgChart.hide()

                binding.genealogyToggleButton.show()
                binding.sessionHeader.headerAvatar.show()

                binding.treeList.show()
            }
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) { t ->
            Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
        }

        viewModel.result.observe(this) {
            // The first element of the pair selects the case; every other key only closes the
            // progress dialog.
            when (it.first) {
                "DO_INSTRUCTOR_CHANGE_ERROR" -> {
                    progress?.hide()

                    // The second element must hold at least four parts, for example
                    // "2;Title;Text;3000" gives 2, "Title", "Text" and 3000L. Fewer parts, or a
                    // non-numeric first or fourth part, throws here.
                    val code = it.second.split(";")

                    alerter(code[0].toInt(), code[1], code[2], code[3].toLong())
                }
                else -> progress?.hide()
            }
        }

        viewModel.genealogyInitTrees.observe(this) {
            progress?.hide()
        }

        viewModel.genealogyTreeFlat.observe(this) {
            // The emitted value is the root node the tree view is built from. tView is replaced on
            // each emission, so the expand toggle acts on the newest tree only.
            tView = AndroidTreeView(this, it)
            tView?.setDefaultAnimation(false)
            tView?.setDefaultContainerStyle(R.style.TreeNodeStyleCustom)
            tView?.setDefaultViewHolder(GenealogyItemHolder::class.java)
            binding.treeList.addView(tView?.view)
        }

        viewModel.genealogyTreeGraph.observe(this) {
            // These settings are applied before loading, so the page's script and zoom work from
            // the first render.
            binding.treeOrgChart.settings.javaScriptEnabled = true
            binding.treeOrgChart.settings.builtInZoomControls = true
            binding.treeOrgChart.settings.displayZoomControls = false
            binding.treeOrgChart.setBackgroundColor(Color.TRANSPARENT)
            // The asset base URL lets the inline page load its file:///android_asset script (an empty
            // base gives a null origin that may not load local files); JavaScript is enabled above.
            binding.treeOrgChart.loadDataWithBaseURL("file:///android_asset/", it, "text/html", "UTF-8", "")
        }

        viewModel.genealogyTreeMapView.observe(this) {
            // The adapter and layout manager are attached to the view before the model is given to
            // the adapter. treeAdapter was assigned just above, so the !! cannot find it null
            // here.
            treeAdapter = Genealogy2Adapter()

            val treeLayoutManager: TreeLayoutManager = getTreeLayoutManager(layoutType)

            binding.treeThinkMap.setAdapter(treeAdapter)
            binding.treeThinkMap.setTreeLayoutManager(treeLayoutManager)
            treeAdapter!!.setTreeModel(it)
        }
    }

    /**
     * Runs as the instructor-change callback the view model calls for a node. It offers every
     * instructor except the one whose name equals the node's name, with each name passed through
     * tuc and sorted alphabetically.
     */
    private fun doInstructorChange(genealogy: Genealogy) {
        val instructors: MutableList<String> = App().instructors
            .filter { entry -> entry.value.name != genealogy.name }
            .map { entry -> entry.value.name.tuc() }
            .sortedBy { name -> name }
            .toMutableList()

        // The chosen label is mapped back by applying tuc to each instructor's name. If two
        // instructors give the same label, the first one in the map's iteration order is used.
        selector(getString(R.string.title_instructor).strong(), instructors) { _, i ->
            val name = instructors[i]

            val instructor = App().instructors.values.first { it.name.tuc() == name }
            // The dialog stays up until the view model posts a result, which the result observer
            // handles, including the error case.
            progress?.show()
            viewModel.doInstructorChange(instructor, genealogy)
        }
    }

    /**
     * Long-press callback for a node photo; if profile is null, nothing is shown.
     */
    private fun doPhotoLongClick(genealogy: Genealogy) {
        profile?.show(genealogy.name, genealogy.photoUrl)
    }

    private fun refreshUI() {
        setResult(Consts.RESULT_DATA_REFRESH)
        finish()
    }

    /**
     * The spacing values 200 and 20 are the same for every layout. ForceDirectedTreeLayoutManager
     * (19) is the only one built without them.
     */
    private fun getTreeLayoutManager(type: Int = 0): TreeLayoutManager {
        val line = getLine()

        val lineWidth = 200
        val lineHeight = 20

        return when (type) {
            0 -> BoxDownTreeLayoutManager(this, lineWidth, lineHeight, line)
            1 -> BoxHorizonLeftAndRightLayoutManager(this, lineWidth, lineHeight, line)
            2 -> BoxLeftTreeLayoutManager(this, lineWidth, lineHeight, line)
            3 -> BoxRightTreeLayoutManager(this, lineWidth, lineHeight, line)
            4 -> BoxUpTreeLayoutManager(this, lineWidth, lineHeight, line)
            5 -> BoxVerticalUpAndDownLayoutManager(this, lineWidth, lineHeight, line)
            6 -> TableDownTreeLayoutManager(this, lineWidth, lineHeight, line)
            7 -> TableHorizonLeftAndRightLayoutManager(this, lineWidth, lineHeight, line)
            8 -> TableLeftTreeLayoutManager(this, lineWidth, lineHeight, line)
            9 -> TableRightTreeLayoutManager(this, lineWidth, lineHeight, line)
            10 -> TableUpTreeLayoutManager(this, lineWidth, lineHeight, line)
            11 -> TableVerticalUpAndDownLayoutManager(this, lineWidth, lineHeight, line)
            12 -> CompactDownTreeLayoutManager(this, lineWidth, lineHeight, line)
            13 -> CompactHorizonLeftAndRightLayoutManager(this, lineWidth, lineHeight, line)
            14 -> CompactLeftTreeLayoutManager(this, lineWidth, lineHeight, line)
            15 -> CompactRightTreeLayoutManager(this, lineWidth, lineHeight, line)
            16 -> CompactRingTreeLayoutManager(this, lineWidth, lineHeight, line)
            17 -> CompactUpTreeLayoutManager(this, lineWidth, lineHeight, line)
            18 -> CompactVerticalUpAndDownLayoutManager(this, lineWidth, lineHeight, line)
            19 -> ForceDirectedTreeLayoutManager(this, line)
            20 -> SimpleRingTreeLayoutManager(this, lineWidth, lineHeight, line)
            else -> BoxRightTreeLayoutManager(this, lineWidth, lineHeight, line)
        }
    }

    /**
     * Every layout manager built by getTreeLayoutManager receives a new SmoothLine from this call.
     */
    private fun getLine(): BaseLine = SmoothLine()
}
