// Stand-in for the vendored gyso tree view (not in the first commit): a node's view together with its node.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.adapter

import android.view.View
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.model.NodeModel

open class TreeViewHolder<T>(val view: View, val node: NodeModel<T>)
