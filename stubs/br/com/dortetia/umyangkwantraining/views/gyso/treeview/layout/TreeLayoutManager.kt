// Stand-in for the vendored gyso tree view (not in the first commit): places the node views level by level, each parent centred on its children.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout

import android.content.Context
import android.view.View
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.BaseLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel

/**
 * One plain layout for every manager: the levels follow [direction] (down, up, right or left of
 * the root), [spaceParentToChild] apart; siblings sit [spacePeerToPeer] apart and each parent is
 * centred on the span of its children. [line] joins parents to children when the adapter gives none.
 */
abstract class TreeLayoutManager(
    val context: Context,
    val spaceParentToChild: Int,
    val spacePeerToPeer: Int,
    val line: BaseLine,
    val direction: Direction,
) {
    enum class Direction { DOWN, UP, RIGHT, LEFT }

    val isVertical: Boolean get() = direction == Direction.DOWN || direction == Direction.UP

    /** Top-left corner of each node's view, relative to the content origin. */
    class Placement(val left: Int, val top: Int)

    var contentWidth = 0
        private set
    var contentHeight = 0
        private set

    /**
     * Places root and its descendants (children lists as [childrenOf] gives them; every view
     * already measured) and returns where each node goes.
     */
    fun <T> place(
        root: NodeModel<T>,
        childrenOf: (NodeModel<T>) -> List<NodeModel<T>>,
        viewOf: (NodeModel<T>) -> View,
    ): Map<NodeModel<T>, Placement> {
        // along = the axis the levels follow; across = the axis siblings share
        fun along(v: View) = if (isVertical) v.measuredHeight else v.measuredWidth
        fun across(v: View) = if (isVertical) v.measuredWidth else v.measuredHeight

        val depthOf = HashMap<NodeModel<T>, Int>()
        val levelSize = ArrayList<Int>()
        fun walkDepth(node: NodeModel<T>, depth: Int) {
            depthOf[node] = depth
            if (levelSize.size <= depth) levelSize.add(0)
            levelSize[depth] = maxOf(levelSize[depth], along(viewOf(node)))
            childrenOf(node).forEach { walkDepth(it, depth + 1) }
        }
        walkDepth(root, 0)

        val levelStart = IntArray(levelSize.size)
        for (i in 1 until levelSize.size) levelStart[i] = levelStart[i - 1] + levelSize[i - 1] + spaceParentToChild
        val totalAlong = levelStart.last() + levelSize.last()

        // span of each subtree across the levels
        val span = HashMap<NodeModel<T>, Int>()
        fun walkSpan(node: NodeModel<T>): Int {
            val kids = childrenOf(node)
            val kidsSpan = kids.sumOf { walkSpan(it) } + spacePeerToPeer * maxOf(0, kids.size - 1)
            return maxOf(across(viewOf(node)), kidsSpan).also { span[node] = it }
        }
        val totalAcross = walkSpan(root)

        val result = HashMap<NodeModel<T>, Placement>()
        fun walkPlace(node: NodeModel<T>, start: Int) {
            val view = viewOf(node)
            val kids = childrenOf(node)
            val size = span.getValue(node)
            val kidsSpan = kids.sumOf { span.getValue(it) } + spacePeerToPeer * maxOf(0, kids.size - 1)
            var kidStart = start + (size - kidsSpan) / 2
            kids.forEach {
                walkPlace(it, kidStart)
                kidStart += span.getValue(it) + spacePeerToPeer
            }
            val acrossPos = start + (size - across(view)) / 2
            val depth = depthOf.getValue(node)
            // centred in its level's band; mirrored when the levels grow up or left
            var alongPos = levelStart[depth] + (levelSize[depth] - along(view)) / 2
            if (direction == Direction.UP || direction == Direction.LEFT) alongPos = totalAlong - alongPos - along(view)
            result[node] = if (isVertical) Placement(acrossPos, alongPos) else Placement(alongPos, acrossPos)
        }
        walkPlace(root, 0)

        contentWidth = if (isVertical) totalAcross else totalAlong
        contentHeight = if (isVertical) totalAlong else totalAcross
        return result
    }
}
