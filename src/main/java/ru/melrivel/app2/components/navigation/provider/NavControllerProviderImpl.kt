/*
 * Tracks NavControllers through weak references paired with their lifecycles, newest first, and
 * answers lookups for a first, resumed or destination-specific controller. attach inserts an entry
 * and registers one shared observer whose ON_RESUME runs the single callback set by observe.
 * bindNavController removes the entry and unregisters that observer. Lookups skip collected
 * controllers, and a lookup that finds nothing logs the current state and reports
 * NullNavControllerException.
 */
package ru.melrivel.app2.components.navigation.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerLifecycle
import app.navigation.NavControllerProvider
import app.navigation.NavLifecycleBinder
import app.navigation.isLifecycleResumed
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.crashreport.ErrorReporter
import java.lang.ref.WeakReference
import navigation.ext.pathTo

class NavControllerProviderImpl : NavControllerProvider, NavLifecycleBinder, LiveResultRegistrar, KoinComponent {

    /**
     * Index 0 is the most recently attached. Entries whose references were cleared stay here and
     * are filtered out on read by getNavControllers.
     */
    private val navControllers = ArrayList<NavControllerLifecycle>()
    /**
     * Holds one callback only, so a second observe replaces the first.
     */
    private var resumeCallback: (() -> Unit)? = null

    private val errorReporter: ErrorReporter by inject()

    private val lifecycleObserver = object : LifecycleObserver {

        // The same observer sits on every attached lifecycle, so resuming any of them fires the
        // callback.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            resumeCallback?.invoke()
        }
    }

    /**
     * Picks the most recently attached live controller, whether or not it is resumed.
     */
    override fun getNavController(): NavController? = getNavControllers()
        .firstOrNull()
        .also { if (it == null) reportNullNavController() }

    override fun bindNavController(navController: NavController) = navControllers.run {
        // Matches on the referenced controller, so an entry with a cleared reference never
        // matches.
        val removedIndex = indexOfFirst { it.weakNavController.get() == navController }
        val removed = if (removedIndex >= 0) removeAt(removedIndex) else null
        removed?.weakLifecycle?.get()
            ?.removeObserver(lifecycleObserver)
        errorReporter.log(
            "Remove nav controller\n${navController.describe()}\n" +
                    "Original size ${this.size}" +
                    "Not null size ${getNavControllers().size}"
        )
    }

    override fun lifecycleFor(navController: NavController): Lifecycle? {
        return navControllers
            .firstOrNull { it.weakNavController.get() == navController }
            ?.weakLifecycle?.get()
    }

    /**
     * Returns the first resumed controller in newest-first order.
     */
    override fun getRootNavController(): NavController? =
        getNavControllers().firstOrNull { isLifecycleResumed(it) }

    override fun attach(navController: NavController, lifecycle: Lifecycle) {
        val log = StringBuilder("Try add nav controller\n${navController.describe()}")

        navControllers.run {
            // A controller that is already attached is ignored, and the new lifecycle passed with
            // it is not observed.
            if (none { it.weakNavController.get() == navController }) {
                log.appendLine("\n Success Add")
                val resultLifecycle = WeakReference(lifecycle)
                add(
                    0,
                    NavControllerLifecycle(
                        weakNavController = WeakReference(navController),
                        weakLifecycle = resultLifecycle
                    )
                )
                log.append("Original size ${this.size}")
                log.append("Not null size ${getNavControllers().size}")
                resultLifecycle.get()?.addObserver(lifecycleObserver)
            }
        }
        errorReporter.log(log.toString())
    }

    override fun observe(block: () -> Unit) {
        resumeCallback = block
    }

    //Метод для поиска всех NavController, с данным id.
    //Выбираем последний из Resumed или любой, но первый в списке
    override fun getNavControllerById(destinationId: Int): NavController? {
        val controllersWithRequestId = mutableListOf<NavController>()
        var releaseNavController: NavController? = null
        getNavControllers().forEach { navController ->
            val graph = navController.graph
            // The graph itself, a node reachable from the current graph or an action of the current destination
            val hasDestination = graph.id == destinationId || run {
                // With an empty back stack, the search starts from the graph itself.
                val currentDestination = navController.currentBackStackEntry?.destination ?: graph
                // A destination that is not a graph searches its parent graph, so its sibling
                // destinations are found.
                val currentGraph = currentDestination as? NavGraph ?: currentDestination.parent
                val destinationNode = currentGraph?.findNode(destinationId)
                val action = currentDestination.getAction(destinationId)
                destinationNode != null || action != null
            } || graph.pathTo(destinationId) != null // a node of a graph nested in it (navigateSafely enters it)
            if (hasDestination) {
                // The first resumed match wins. For example, with [A paused, B resumed] both
                // matching, B is returned; with none resumed, A is returned.
                if (releaseNavController == null && isLifecycleResumed(navController)) {
                    releaseNavController = navController
                }
                controllersWithRequestId.add(navController)
            }
        }

        return (releaseNavController ?: controllersWithRequestId.firstOrNull()).also {
            if (it == null) reportNullNavController(destinationId)
        }
    }

    /**
     * Gives an empty string for null. The graph is read inside runCatching because
     * NavController.graph throws when no graph is set.
     */
    private fun NavController?.describe() = StringBuilder().apply {
        if (this@describe == null) {
            return@apply
        } else {
            appendLine("Graph ${runCatching { graph }.getOrNull()}")
            appendLine("CurrentBackStackEntry\n${currentBackStackEntry.describe()}")
            appendLine("PreviousBackStackEntry\n${previousBackStackEntry.describe()}")
            appendLine("CurrentDestination $currentDestination")
        }
    }.toString()

    private fun NavBackStackEntry?.describe() = StringBuilder().apply {
        if (this@describe == null) {
            return@apply
        } else {
            appendLine("\tArgs ${arguments}")
            appendLine("\tDestination ${destination}")
        }
    }.toString()

    /**
     * Drops cleared references and keeps the newest-first order.
     */
    private fun getNavControllers(): List<NavController> {
        return navControllers.mapNotNull { it.weakNavController.get() }
    }

    /**
     * destinationId is null for lookups without an id and is then reported as the text "null".
     */
    private fun reportNullNavController(destinationId: Int? = null) {
        errorReporter.log(
            "DestinationId $destinationId\n" +
                    "Count navControllers ${getNavControllers().size}\n" +
                    "Last navController\n ${getNavControllers().firstOrNull().describe()}"
        )
        errorReporter.report(
            exception = NullNavControllerException(),
            params = mapOf("DestinationId" to destinationId.toString())
        )
    }
}
