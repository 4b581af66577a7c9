/*
 * Builds three views of an instructor–student genealogy from Genealogy records and publishes each
 * through LiveData, and writes a single multi-path update that moves a student to another
 * instructor. initTrees runs the flat TreeNode tree, the graph with its HTML org chart, and the
 * TreeModel map view together on the IO dispatcher, and signals genealogyInitTrees only after all
 * three have finished. Each builder keeps only records whose lastConnection is within the last
 * year. It links a record to its parent when the record's instructor equals the parent's key, and
 * orders siblings by geupID descending, then by name. The graph builder and its recursive helper
 * share the graph and orgTree fields.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.toJson
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.TreeModel

import com.unnamed.b.atv.model.TreeNode

import dev.bandb.graphview.graph.Graph
import dev.bandb.graphview.graph.Node

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenealogyViewModel : BaseViewModel() {

    /**
     * Receives the path-to-value map built by doInstructorChange through updateChildren.
     */
    var model = MainModel()
    private var TAG = "GenealogyViewModel"

    // one year in milliseconds
    private val lastConnectionFilter = 31536000000L

    private var graph = Graph()
    /**
     * Holds one object-literal string per chart node, appended by initTreeGraph and the Node-based
     * getChildren, then joined into the page's nodes array.
     */
    private val orgTree = mutableListOf<String>()

    /**
     * Carries an event code and a payload; on error the payload is four semicolon-separated fields
     * whose third is the message naming the bad path.
     */
    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    private val _genealogyInitTrees = MutableLiveData<Boolean>()
    val genealogyInitTrees: LiveData<Boolean> = _genealogyInitTrees

    private val _genealogyTreeFlat = MutableLiveData<TreeNode>()
    val genealogyTreeFlat: LiveData<TreeNode> = _genealogyTreeFlat

    private val _genealogyTreeGraph = MutableLiveData<String>()
    val genealogyTreeGraph: LiveData<String> = _genealogyTreeGraph

    private val _genealogyTreeMapView = MutableLiveData<TreeModel<Genealogy>>()
    val genealogyTreeMapView: LiveData<TreeModel<Genealogy>> = _genealogyTreeMapView

    /**
     * Collects every write for the transfer into one map and passes it to a single updateChildren
     * call. The student's entry under the old instructor is set to null, and g, n, p and i are
     * written under the new instructor. The genealogy and users records are pointed at the new
     * instructor key. Work runs on the IO dispatcher, so results go out through postValue.
     */
    fun doInstructorChange(instructor: Instructor, genealogy: Genealogy) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val input = mutableMapOf<String, Any?>().apply {
                put("students/${genealogy.instructor}/${genealogy.key}", null)
                put("students/${instructor.key}/${genealogy.key}/g", genealogy.geupID)
                put("students/${instructor.key}/${genealogy.key}/n", genealogy.name)
                put("students/${instructor.key}/${genealogy.key}/p", genealogy.photoUrl)
                put("students/${instructor.key}/${genealogy.key}/i", false)
                put("genealogy/${genealogy.key}/i", instructor.key)
                put("users/_", true)
                put("users/${genealogy.key}/instructor", instructor.key)
            }
            // an empty path segment means a key was missing
            if (input.keys.any { it.contains("//") }) {
                // Example: if instructor.key is empty, the path becomes "students//abc/g". The
                // check catches it, and the message shows the first such path found.
                _result.postValue(Pair("DO_INSTRUCTOR_CHANGE_ERROR",
                    "4;${str(R.string.title_genealogy)};Erro na entrada [${input.keys.first { it.contains("//") }}]. Transferência não efetuada.;5000"
                ))
                // Leaving before updateChildren means no entry from the map is written when any
                // path is malformed.
                return@withContext
            }

            // The OK event is posted as soon as updateChildren returns.
            model.updateChildren(input, App().firebase.ROOT_BASE)
            _result.postValue(
                Pair(
                    "DO_INSTRUCTOR_CHANGE_OK",
                    ""
                )
            )
        }
    }

    /**
     * Builds the flat tree depth first. Each record in list becomes a TreeNode, gets both
     * listeners, and then has its own students attached before the node is added to parent. Below
     * the first level, students come from App().genealogyList, not from the list passed to
     * initTreeFlat. Recursion stops at a record that has no recent students.
     */
    private fun getChildren(
        parent: TreeNode,
        list: MutableList<Genealogy>,
        instructorChangeListener: (Genealogy) -> Unit = {},
        photoLongClickListener: (Genealogy) -> Unit = {}
    ) {
        if (list.isEmpty()) return
        list.forEach { genealogy ->
            val node = TreeNode(genealogy)
            // Wrapping the callbacks lets a tap on any node hand that node's Genealogy to the
            // caller's single listener.
            genealogy.onInstructorChangeListener = { instructorChangeListener(it) }
            genealogy.onPhotoLongClickListener = { photoLongClickListener(it) }

            getChildren(
                node,
                App().genealogyList
                    .filter {
                        // The window is 365 × 86,400,000 ms. A record last connected 400 days ago
                        // is dropped here, and so are all its students, because a record is only
                        // reached through its instructor.
                        it.lastConnection.toLong() > System.currentTimeMillis() - lastConnectionFilter
                    }
                    .filter { it.instructor == genealogy.key }
                    .sortedWith(
                        compareByDescending<Genealogy> { it.geupID }.thenBy { it.name }
                    )
                    .toMutableList(),
                instructorChangeListener,
                photoLongClickListener
            )
            // The child is added only after its whole subtree has been built.
            parent.addChild(node)
        }
    }

    /**
     * Builds the graph version in pre-order. For each record it adds a parent-to-child edge and
     * appends a student entry to orgTree whose pid is the parent's key. parent.data is cast to
     * Genealogy, which holds because every Node built in this code wraps a Genealogy.
     */
    private fun getChildren(
        parent: Node,
        list: MutableList<Genealogy>
    ) {
        if (list.isEmpty()) return
        list.forEach { genealogy ->
            val node = Node(genealogy)
            graph.addEdge(parent, node)
            // Example entry: { id: "k2", pid: "k1", name: ..., graduation: "...", img: ..., tags:
            // [ "student" ] }. The id, pid, name and img values go through toJson, while
            // graduation is placed between literal quotes without it.
            orgTree.add("{ id: ${genealogy.key.toJson()}, pid: ${(parent.data as Genealogy).key.toJson()}, name: ${genealogy.name.tuc().toJson()}, graduation: \"${Faixas.getID(genealogy.geupID).description}\", img: ${genealogy.photoUrl.toJson()}, tags: [ \"student\" ] }")

            getChildren(
                node,
                App().genealogyList
                    .filter { it.lastConnection.toLong() > System.currentTimeMillis() - lastConnectionFilter }
                    .filter { it.instructor == genealogy.key }
                    .sortedWith(
                        compareByDescending<Genealogy> { it.geupID }.thenBy { it.name }
                    )
                    .toMutableList()
            )
        }
    }

    /**
     * Runs the three builders in parallel and waits for all of them with awaitAll, so a true on
     * genealogyInitTrees means all three trees have been posted. initTreeMapView ignores list and
     * reads App().genealogyList directly.
     */
    fun initTrees(
        list: MutableList<Genealogy>,
        first: Genealogy,
        instructorChangeListener: (Genealogy) -> Unit = {},
        photoLongClickListener: (Genealogy) -> Unit = {},
    ) = viewModelScope.launch(Dispatchers.IO) {
        listOf(
            async { initTreeFlat(list, first, instructorChangeListener, photoLongClickListener) },
            async { initTreeGraph(list, first) },
            async { initTreeMapView(first) }
        ).awaitAll()
        // Posted only after all three builders have returned.
        _genealogyInitTrees.postValue(true)
    }

    /**
     * Filters the first level from the caller's list, and getChildren takes deeper levels from
     * App().genealogyList. The callback wiring on first matches what getChildren does for every
     * descendant.
     */
    fun initTreeFlat(
        list: MutableList<Genealogy>,
        first: Genealogy,
        instructorChangeListener: (Genealogy) -> Unit = {},
        photoLongClickListener: (Genealogy) -> Unit = {},
    ) {
        first.onInstructorChangeListener = { instructorChangeListener(it) }
        first.onPhotoLongClickListener = { photoLongClickListener(it) }
        val node = TreeNode(first)
        getChildren(
            node,
            list
                .filter { it.lastConnection.toLong() > System.currentTimeMillis() - lastConnectionFilter }
                .filter { it.instructor == first.key }
                .sortedWith(
                    compareByDescending<Genealogy> { it.geupID }.thenBy { it.name }
                )
                .toMutableList(),
            instructorChangeListener,
            photoLongClickListener
        )

        // Wrapping first's node in TreeNode.root() makes first a single visible top item, with its
        // students nested below it.
        val master = TreeNode.root()
        master.addChild(node)
        _genealogyTreeFlat.postValue(master)
    }

    fun initTreeGraph(
        list: MutableList<Genealogy>,
        first: Genealogy,
    ) {
        val master = Node(first)
        // Clearing orgTree keeps a repeated call from carrying over entries from an earlier build.
        // The master entry has no pid, which makes it the chart's root, and it is tagged "master".
        orgTree.clear()
        orgTree.add("{ id: ${first.key.toJson()}, name: ${first.name.tuc().toJson()}, graduation: \"${Faixas.getID(first.geupID).description}\", img: ${first.photoUrl.toJson()}, tags: [ \"master\" ] }")

        getChildren(
            master,
            list
                .filter { it.lastConnection.toLong() > System.currentTimeMillis() - lastConnectionFilter }
                .filter { it.instructor == first.key }
                .sortedWith(
                    compareByDescending<Genealogy> { it.geupID }.thenBy { it.name }
                )
                .toMutableList()
        )

        // The page's script counts every descendant of each node by recursing on pid. Example: if
        // the master has two students and one of them has a student, the master shows 3, that
        // student shows 1 and the other shows 0. Only %t is replaced. The %s placeholder sits
        // inside a commented-out script block.
        val page = """
<html>
        <head>
                <!--<script type="text/javascript" src="https://www.gstatic.com/charts/loader.js"></script>-->
                <!--<script type="text/javascript" src="https://balkangraph.com/js/latest/OrgChart.js"></script>-->
                <script type="text/javascript" src="file:///android_asset/www/js/orgchart.js"></script>
                <script type="text/javascript">
                        /*
                        google.charts.load('current', {packages:["orgchart"]});
                        google.charts.setOnLoadCallback(drawChart);
                        */
                        
                        
                        window.onload = function() {
                                var nodes = [
                                        %t
                                ];
                                
                                for (var i = 0; i < nodes.length; i++) {
                                        nodes[i].field_number_children = childCount(nodes[i].id);
                                }

                                function childCount(id) {
                                        let count = 0;
                                        for (var i = 0; i < nodes.length; i++) {
                                                if (nodes[i].pid == id) {
                                                        count++;
                                                        count += childCount(nodes[i].id);
                                                }
                                        }
                                        return count;
                                }
                                
                                
                                OrgChart.templates.belinda.field_number_children = '<text style="font-size: 12px;" fill="#ffff00" x="89" y="160" text-anchor="middle">{val}</text>';
                                
                                
                                var chart = new OrgChart(document.getElementById("tree"), {
                                        lazyLoading: true,
                                        enableDragDrop: false,
                                        template: "belinda",
                                        layout: BALKANGraph.normal,
                                        align: BALKANGraph.ORIENTATION,
                                        nodeMouseClick: BALKANGraph.action.none,
                                        nodeBinding: {
                                                field_0: "name",
                                                field_1: "graduation",
                                                img_0: "img",
                                                field_number_children: "field_number_children"
                                        },
                                        tags: {
                                                "master": {
                                                        template: "belinda"
                                                },
                                                "instructor": {
                                                        template: "belinda"
                                                },
                                                "student": {
                                                        template: "belinda"
                                                }
                                        },
                                        enableSearch: false,
                                        nodes: nodes
                                });
                        };
        
                        /*
                        function drawChart() {
                                var data = new google.visualization.DataTable();
                                data.addColumn('string', 'Name');
                                data.addColumn('string', 'Instructor');
                                data.addColumn('string', 'Geup');
                        
                                // For each orgchart box, provide the name, manager, and tooltip to show.
                                data.addRows([%s]);
                        
                                // Create the chart.
                                var chart = new google.visualization.OrgChart(document.getElementById('chart_div'));

                                // Draw the chart, setting the allowHtml option to true for the tooltips.
                                chart.draw(data, {allowHtml:true, allowCollapse:true, size:'small'});
                        }
                        */
                </script>
                
                <style>
                        img { border-radius: 50%; }
                        <!--
                        .google-visualization-orgchart-lineleft {
                                border-left: 2px solid #333!important;
                        }
                        .google-visualization-orgchart-linebottom {
                                border-bottom: 2px solid #333!important;
                        }
                        .google-visualization-orgchart-lineright {
                                border-right: 2px solid #333!important;
                        }
                        
                        html, body {
                                margin: 0px;
                                padding: 0px;
                                width: 100%;
                                height: 100%;
                                overflow: hidden;
                        }

                        #tree {
                                width: 100%;
                                height: 100%;
                        }
                        -->


                        /*partial*/
                        #tree {
                                font-family: 'Trebuchet MS';
                        }
                        
                        [node-id] rect {
                                fill: #f5f5f5;
                        }
                        
                        .field_0 {
                                fill: #000000;
                        }
                        .field_1 {
                                fill: #000000;
                        }
                </style>
        </head>
        <body>
                <div id="chart_div" style="display: none;"></div>
                <div id="tree" style="width: 100%; height: 100%;"></div>
        </body>
</html>
"""
        // Entries are joined with ", " so they form the elements of the nodes array inside the
        // script.
        _genealogyTreeGraph.postValue(page.replace("%t", orgTree.joinToString(", ")))
    }


    /**
     * Builds the map view without recursion. Every recent record in App().genealogyList becomes a
     * NodeModel, and each node then receives all nodes whose instructor matches its key. This
     * checks every pair, so 100 records mean 10,000 comparisons.
     */
    fun initTreeMapView(first: Genealogy) {
        val root = NodeModel(first)
        val tree = TreeModel(root)

        val nodes = App().genealogyList
            .filter {
                it.lastConnection.toLong() > System.currentTimeMillis() - lastConnectionFilter
            }
            .sortedWith(compareByDescending<Genealogy> { it.geupID }.thenBy { it.name })
            .map { NodeModel(it) }

        nodes.forEach { node ->
            val children = nodes.filter { it.value.instructor == node.value.key }
            // The root is a NodeModel separate from the one mapped from first's own record.
            // Matching on key sends first's students to root instead of to that duplicate. If
            // first is not among the recent records, root gets no children.
            if (node.value.key == first.key) {
                tree.addNode(root, *children.toTypedArray())
            } else {
                tree.addNode(node, *children.toTypedArray())
            }
        }

        // The tree is posted from the IO dispatcher, so postValue is used.
        _genealogyTreeMapView.postValue(tree)
    }

}
