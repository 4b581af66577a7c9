// Stand-in for the vendored gyso tree view (not in the first commit): a dashed curve between parent and child.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.line

import android.graphics.DashPathEffect
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.DrawInfo

class DashLine(color: Int, width: Int) : BaseLine(color, width) {
    override fun onDraw(drawInfo: DrawInfo) {
        drawInfo.paint.pathEffect = DashPathEffect(floatArrayOf(width * 3f, width * 2f), 0f)
        curve(drawInfo)
    }
}
