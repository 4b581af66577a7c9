// Stand-in for the vendored gyso tree view (not in the first commit): a smooth curve between parent and child.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.line

import android.graphics.Color
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter.DrawInfo

class SmoothLine(color: Int = Color.parseColor("#757575"), width: Int = 4) : BaseLine(color, width) {
    override fun onDraw(drawInfo: DrawInfo) = curve(drawInfo)
}
