// Stand-in for the vendored gyso tree view (not in the first commit): shows a TreeModel's node views placed by a layout manager, joined by lines, and pans by dragging.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.DrawInfo
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.TreeViewAdapter
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.TreeViewHolder
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.BoxDownTreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout.TreeLayoutManager
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.SmoothLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel
import kotlin.math.abs

class GysoTreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var adapter: TreeViewAdapter<Any?>? = null
    private var layoutManager: TreeLayoutManager? = null
    private var root: NodeModel<Any?>? = null
    private val holders = LinkedHashMap<NodeModel<Any?>, TreeViewHolder<Any?>>()
    private val children = HashMap<NodeModel<Any?>, List<NodeModel<Any?>>>()
    private var placements: Map<NodeModel<Any?>, TreeLayoutManager.Placement> = emptyMap()
    private var offsetX = 0
    private var offsetY = 0

    private val linePaint = Paint()
    private val linePath = Path()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: TreeViewAdapter<*>?) {
        this.adapter?.onModelChanged = null
        this.adapter = adapter as TreeViewAdapter<Any?>?
        adapter?.onModelChanged = { rebuild() }
        rebuild()
    }

    fun setTreeLayoutManager(layoutManager: TreeLayoutManager) {
        this.layoutManager = layoutManager
        requestLayout()
        invalidate()
    }

    private fun manager(): TreeLayoutManager =
        layoutManager ?: BoxDownTreeLayoutManager(context, 200, 20, SmoothLine()).also { layoutManager = it }

    private fun rebuild() {
        removeAllViews()
        holders.clear()
        children.clear()
        placements = emptyMap()
        val adapter = adapter
        val model = adapter?.currentModel
        root = model?.rootNode
        if (adapter != null && model != null) {
            // each node once, under the parent it was first reached from
            model.nodes().forEach { node ->
                val holder = adapter.onCreateViewHolder(this, node)
                adapter.onBindViewHolder(holder)
                holders[node] = holder
                addView(holder.view)
            }
            val reached = HashSet<NodeModel<Any?>>()
            fun walk(node: NodeModel<Any?>) {
                reached.add(node)
                val kids = node.childNodes.filter { it !in reached && it in holders }
                reached.addAll(kids)
                children[node] = kids
                kids.forEach { walk(it) }
            }
            walk(model.rootNode)
        }
        scrollTo(0, 0)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        for (i in 0 until childCount) getChildAt(i).measure(unspecified, unspecified)
        val root = root
        var contentW = 0
        var contentH = 0
        if (root != null && holders.isNotEmpty()) {
            val lm = manager()
            placements = lm.place(root, { children[it].orEmpty() }, { holders.getValue(it).view })
            contentW = lm.contentWidth
            contentH = lm.contentHeight
        }
        setMeasuredDimension(
            resolveSize(contentW + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentH + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lm = layoutManager ?: return
        // centred while smaller than the view, otherwise from the padding edge
        offsetX = paddingLeft + maxOf(0, (width - paddingLeft - paddingRight - lm.contentWidth) / 2)
        offsetY = paddingTop + maxOf(0, (height - paddingTop - paddingBottom - lm.contentHeight) / 2)
        holders.forEach { (node, holder) ->
            val v = holder.view
            val p = placements[node]
            if (p == null) {
                v.layout(0, 0, 0, 0)
            } else {
                v.layout(offsetX + p.left, offsetY + p.top, offsetX + p.left + v.measuredWidth, offsetY + p.top + v.measuredHeight)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val lm = layoutManager
        val adapter = adapter
        if (lm != null && adapter != null) {
            children.forEach { (parent, kids) ->
                val from = holders[parent] ?: return@forEach
                kids.forEach { kid ->
                    val to = holders.getValue(kid)
                    val info = drawInfo(canvas, lm, from, to)
                    (adapter.onDrawLine(info) ?: lm.line).draw(info)
                }
            }
        }
        super.dispatchDraw(canvas)
    }

    private fun drawInfo(canvas: Canvas, lm: TreeLayoutManager, from: TreeViewHolder<*>, to: TreeViewHolder<*>): DrawInfo {
        val a = from.view
        val b = to.view
        val (sx, sy, ex, ey) = when (lm.direction) {
            TreeLayoutManager.Direction.DOWN -> listOf(cx(a), a.bottom.toFloat(), cx(b), b.top.toFloat())
            TreeLayoutManager.Direction.UP -> listOf(cx(a), a.top.toFloat(), cx(b), b.bottom.toFloat())
            TreeLayoutManager.Direction.RIGHT -> listOf(a.right.toFloat(), cy(a), b.left.toFloat(), cy(b))
            TreeLayoutManager.Direction.LEFT -> listOf(a.left.toFloat(), cy(a), b.right.toFloat(), cy(b))
        }
        return DrawInfo(canvas, linePaint, linePath, from, to, lm.isVertical, sx, sy, ex, ey)
    }

    private fun cx(v: View) = (v.left + v.right) / 2f
    private fun cy(v: View) = (v.top + v.bottom) / 2f

    // Dragging pans over a tree larger than the view; taps still reach the node views.

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = ev.x; lastY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop) dragging = true
        }
        return dragging
    }

    /**
     * Dragging only pans, clamped between 0 and how far the content overflows; this stub has no
     * pinch zoom, unlike the library's GysoTreeView, which also scales the tree.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                val lm = layoutManager ?: return true
                val maxX = maxOf(0, lm.contentWidth + paddingLeft + paddingRight - width)
                val maxY = maxOf(0, lm.contentHeight + paddingTop + paddingBottom - height)
                val x = (scrollX + (lastX - event.x).toInt()).coerceIn(0, maxX)
                val y = (scrollY + (lastY - event.y).toInt()).coerceIn(0, maxY)
                scrollTo(x, y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
