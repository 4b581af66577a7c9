// Stand-in for the vendored gyso tree view (not in the first commit): makes and binds the node views of a TreeModel and picks each line.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter

import android.view.ViewGroup
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.BaseLine
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.TreeModel

abstract class TreeViewAdapter<T> {

    internal var currentModel: TreeModel<T>? = null

    internal var onModelChanged: (() -> Unit)? = null

    abstract fun onCreateViewHolder(viewGroup: ViewGroup, model: NodeModel<T>): TreeViewHolder<T>

    abstract fun onBindViewHolder(holder: TreeViewHolder<T>)

    /** The line from the parent to the child in drawInfo, or null for the layout manager's line. */
    abstract fun onDrawLine(drawInfo: DrawInfo): BaseLine?

    fun setTreeModel(model: TreeModel<T>) {
        currentModel = model
        onModelChanged?.invoke()
    }
}
