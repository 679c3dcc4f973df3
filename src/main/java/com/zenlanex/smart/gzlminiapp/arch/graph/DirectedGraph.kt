package com.zenlanex.smart.gzlminiapp.arch.graph

/**
 * A directed graph of keyed nodes; an edge goes from a node to a node it depends on.
 */
class DirectedGraph<K, V> {

    private val nodes = LinkedHashMap<K, V>()

    private val edges = LinkedHashMap<K, MutableSet<K>>()

    /** Adds the node; a key already present keeps its first value. */
    fun addNode(key: K, value: V) {
        if (!nodes.containsKey(key)) {
            nodes[key] = value
        }
    }

    /** Adds an edge from one node to another; both must have been added. */
    fun addEdge(from: K, to: K) {
        require(nodes.containsKey(from) && nodes.containsKey(to)) { "Unknown node in edge $from -> $to" }
        edges.getOrPut(from) { LinkedHashSet() }.add(to)
    }

    /** The nodes with no outgoing edge, in the order they were added. */
    fun getStartNodes(): Map<K, V> =
        nodes.filterKeys { edges[it].isNullOrEmpty() }
}
