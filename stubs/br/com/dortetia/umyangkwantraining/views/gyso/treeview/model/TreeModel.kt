// Stand-in for the vendored gyso tree view (not in the first commit): the tree a GysoTreeView shows, grown from its root.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.model

class TreeModel<T>(val rootNode: NodeModel<T>) {

    /** Hangs the children under parent; a child that had another parent moves. */
    fun addNode(parent: NodeModel<T>, vararg children: NodeModel<T>) {
        children.forEach { child ->
            if (child === parent) return@forEach
            child.parentNode?.childNodes?.remove(child)
            child.parentNode = parent
            parent.childNodes.add(child)
        }
    }

    /** Nodes reachable from the root, each once, parents before children. */
    fun nodes(): List<NodeModel<T>> {
        val seen = LinkedHashSet<NodeModel<T>>()
        val queue = ArrayDeque<NodeModel<T>>().apply { add(rootNode) }
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            if (seen.add(node)) queue.addAll(node.childNodes)
        }
        return seen.toList()
    }
}
