// Stand-in for the vendored gyso tree view (not in the first commit): what a line needs to join a parent to one child.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class DrawInfo(
    val canvas: Canvas,
    val paint: Paint,
    val path: Path,
    val fromHolder: TreeViewHolder<*>,
    val toHolder: TreeViewHolder<*>,
    /** true when levels stack top to bottom (or bottom to top), false when they run sideways */
    val vertical: Boolean,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
)
