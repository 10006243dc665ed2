package navigation.ext

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigation failures are only logged, never rethrown.
fun NavController.navigateSafely(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
    // Any exception from navigate, such as an unknown destination, is caught and printed here.
    runCatching {
        // A node of a nested graph that the current destination does not reach (R.id.auth inside
        // profileGraph) is entered through the outermost graph holding it, each graph on the way
        // started at the next one for this navigation only, as AppActivity sets their starts.
        val path = if (findDestination(resId) == null && currentDestination?.getAction(resId) == null) graph.pathTo(resId) else null
        if (path == null || path.size < 2) {
            navigate(resId, args, navOptions, navigatorExtras)
        } else {
            val graphs = path.dropLast(1).map { it as NavGraph }
            val starts = graphs.map { it.startDestinationId }
            graphs.forEachIndexed { i, graph -> graph.setStartDestination(path[i + 1].id) }
            try {
                navigate(path.first().id, args, navOptions, navigatorExtras)
            } finally {
                graphs.forEachIndexed { i, graph -> graph.setStartDestination(starts[i]) }
            }
        }
    }.onFailure { it.printStackTrace() }
}

/**
 * The nodes from a child of this graph down to the node [id] in a graph nested in it; null where
 * no graph of this one holds it.
 */
fun NavGraph.pathTo(id: Int): List<NavDestination>? {
    for (node in this) {
        if (node.id == id) return listOf(node)
        if (node is NavGraph) node.pathTo(id)?.let { return listOf<NavDestination>(node) + it }
    }
    return null
}

/**
 * Takes the action id and bundle from the directions and navigates with no options or extras.
 */
fun NavController.navigateWithSafeArgs(args: NavDirections) =
    navigateWithDefaults(args.actionId, args.arguments)

/**
 * Always goes through navigateSafely, so failures never propagate to the caller.
 */
fun NavController.navigateWithDefaults(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    navigateSafely(resId, args, navOptions, null)
}
