// Stand-in for the vendored gyso tree view (not in the first commit): a line drawn from a parent node to a child node.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.line

import android.graphics.Paint
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.DrawInfo

abstract class BaseLine(val color: Int, val width: Int) {

    fun draw(drawInfo: DrawInfo) {
        val paint = drawInfo.paint
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = width.toFloat()
        drawInfo.path.reset()
        onDraw(drawInfo)
    }

    protected abstract fun onDraw(drawInfo: DrawInfo)

    /** A curve leaving the parent and reaching the child along the direction of the levels. */
    protected fun curve(drawInfo: DrawInfo) = with(drawInfo) {
        path.moveTo(startX, startY)
        if (vertical) {
            val midY = (startY + endY) / 2
            path.cubicTo(startX, midY, endX, midY, endX, endY)
        } else {
            val midX = (startX + endX) / 2
            path.cubicTo(midX, startY, midX, endY, endX, endY)
        }
        canvas.drawPath(path, paint)
    }
}
