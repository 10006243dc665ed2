/*
 * Looks up NavController pairs and picks the first controller whose current graph or actions reach
 * a destination id, optionally logging the check.
 */
package ru.melrivel.app2.components.navigation.provider

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import ru.melrivel.app2.components.services.crash.CrashReporter

/**
 * Passing null matches any entry whose controller was collected, because the getter then returns
 * null.
 */
internal operator fun MutableList<NavControllerLifecycle>.contains(navController: NavController?): Boolean {
    for (task in this) {
        if (task.navController == navController) return true
    }
    return false
}

/**
 * Removes only the first matching entry and reports whether one was found.
 */
internal fun MutableList<NavControllerLifecycle>.remove(navController: NavController?): Boolean {
    val index = this.indexOfFirst { it.navController == navController }
    return if (index >= 0) {
        this.removeAt(index)
        true
    } else false
}

/**
 * The first controller that reports the destination wins; returns null if none does.
 */
internal fun List<NavController>.findNavController(destinationId: Int): NavController? {
    this.forEach {
        it.apply {
            when {
                hasDestination(destinationId) -> return this
            }
        }
    }
    return null
}

internal fun NavController.hasDestination(
    destinationId: Int,
    reporter: CrashReporter? = null
): Boolean {
    val graphNode = graph
    val logText = StringBuilder()
    logText.append("HasDestination for $destinationId\n")

    logText.append("Graph $graphNode\n")
    // The graph's own id counts as reachable, and this returns before anything is logged.
    if (graphNode.id == destinationId) return true
    val currentNode = currentBackStackEntry?.destination ?: graphNode
    val currentGraph: NavGraph? = if (currentNode is NavGraph) currentNode else currentNode.parent
    val node = currentGraph?.findNode(destinationId)
    val action = currentNode.getAction(destinationId)
    logText.apply {
        append("CurrentNode $currentNode\n")
        append("CurrentGraph $currentGraph\n")
        append("Node $node\n")
        append("Action ${action?.destinationId}\n")
    }
    reporter?.log(logText.toString())
    // Reachable if the graph finds the node or the current destination has an action with this id.
    return node != null || action != null
}
