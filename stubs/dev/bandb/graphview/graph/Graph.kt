// Stand-in for graphview (dev.bandb.graphview, not served here): a graph of nodes, each holding a value, joined by directed edges.
package dev.bandb.graphview.graph

class Node(val data: Any)

class Graph {
    val nodes = mutableListOf<Node>()
    val edges = mutableListOf<Pair<Node, Node>>()

    /** Joins source to destination, adding either node the graph does not hold yet. */
    fun addEdge(source: Node, destination: Node) {
        if (source !in nodes) nodes.add(source)
        if (destination !in nodes) nodes.add(destination)
        edges.add(source to destination)
    }
}
