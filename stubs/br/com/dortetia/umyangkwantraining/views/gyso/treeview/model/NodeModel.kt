// Stand-in for the vendored gyso tree view (not in the first commit): one node of the tree, its value and its children.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.model

class NodeModel<T>(val value: T) {
    var parentNode: NodeModel<T>? = null
        internal set
    val childNodes: MutableList<NodeModel<T>> = mutableListOf()
}
