/*
 * Queues navigation requests and replays them each time the registrar invokes its observed block.
 * In NavControllerProviderImpl that block runs on ON_RESUME of an attached lifecycle. Every queued
 * operation is retried on each callback and leaves the queue only once it succeeds, so failed
 * requests wait for a later resume.
 */
package ru.melrivel.app2.components.navigation.pending

import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerProvider
import navigation.ext.navigateSafely

class PendingLifecycleInteractor(
    registrar: LiveResultRegistrar,
    val navControllerProvider: NavControllerProvider
) {
    internal val pendingOperations = ArrayList<PendingOperation>()

    init {
        registrar.observe {
            if (pendingOperations.isNotEmpty()) {
                // The predicate returns true for operations that have run. Any false, such as a
                // missing controller or a popBackStack that found nothing, keeps the operation
                // queued.
                pendingOperations.removeAll {
                    when (it) {
                        is PendingOperation.PopBackStack -> {
                            val popId = it.id
                            if (popId == null) {
                                // With no id, the pop applies to the first live controller.
                                navControllerProvider.getNavController()?.popBackStack() ?: false
                            } else {
                                navControllerProvider.getNavControllerById(popId)
                                    ?.popBackStack(destinationId = popId, inclusive = it.inclusive)
                                    ?: false
                            }
                        }
                        is PendingOperation.Navigate -> {
                            // A null result, including no controller containing the id, keeps the
                            // operation queued. Any other result removes it.
                            navControllerProvider.getNavControllerById(it.id)?.navigateSafely(
                                resId = it.id,
                                args = it.arguments,
                                navOptions = it.options,
                                navigatorExtras = it.navExtras
                            ) ?: return@removeAll false
                            true
                        }
                        is PendingOperation.NavigateUp -> {
                            navControllerProvider.getNavController()?.navigateUp() ?: false
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicates are skipped by equals. Data classes compare by value and NavigateUp is a single
     * object, so at most one NavigateUp can be pending.
     */
    internal fun enqueue(pendingOperation: PendingOperation) {
        if (!pendingOperations.contains(pendingOperation)) {
            pendingOperations += pendingOperation
        }
    }
}
