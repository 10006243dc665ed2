/*
 * Runs navigation commands against nav controllers obtained from a provider, carrying them out at
 * once when the chosen controller's lifecycle is resumed and otherwise queuing an equivalent
 * PendingOperation on a PendingLifecycleInteractor resolved lazily through Koin. Operations on the
 * root controller are queued only when no root controller is available. Destination-based
 * operations pick the controller by destination id and give up, returning false or nothing, when
 * none is found. The many overloads and the BaseCoordinator overrides all funnel into navigateTo,
 * navigateByRequest, canNavigateBack, isStateSaved and popBackStackTo.
 */
package ru.melrivel.app2.components.navigation.coordinator

import android.os.Bundle

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import app.navigation.NavControllerProvider
import app.navigation.isLifecycleResumed

import navigation.ext.navigateSafely
import navigation.ext.navigateWithSafeArgs

import navigation.NavigationController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.melrivel.app2.components.navigation.pending.PendingLifecycleInteractor
import ru.melrivel.app2.components.navigation.pending.PendingOperation

/**
 * Базовая реализация координатора. Выполняет все обычные навигационные действия с контроллерами
 *
 * @property navControllerProvider Поставщик контроллеров
 */
open class BaseCoordinatorImpl(protected val navControllerProvider: NavControllerProvider) :
    NavigationController,
    BaseCoordinator,
    KoinComponent {
    /**
     * Lazy, so the interactor is resolved from Koin only when the first operation has to be
     * queued.
     */
    private val pendingInteractorLazy: Lazy<PendingLifecycleInteractor> = inject()

    override fun canNavigateBack(): Boolean {
        val controller = navControllerProvider.getRootNavController()
        // Pops the root controller's back stack and returns its result; with no root controller it
        // queues a plain pop (no destination, not inclusive) and reports false.
        return controller?.popBackStack() ?: run {
            pendingInteractorLazy.value.enqueue(PendingOperation.PopBackStack(null, false))
            false
        }
    }

    override fun navigateTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) {
        // When no controller owns this destination, the call is dropped without queuing anything.
        val controller = navControllerProvider.getNavControllerById(destinationId) ?: return
        if (navControllerProvider.isLifecycleResumed(controller)) {
            controller.navigateSafely(
                destinationId,
                args,
                navOptions,
                extras
            )
        } else {
            pendingInteractorLazy.value.enqueue(
                PendingOperation.Navigate(
                    destinationId,
                    args,
                    navOptions,
                    extras
                )
            )
        }
    }

    /**
     * navigateTo with the contract's defaults (no options, no extras), under the names the
     * coordinators call it by.
     */
    fun navigateTo(destinationId: Int, args: Bundle? = null) = navigateTo(destinationId, args, null, null)

    fun navigateWithDefaults(destinationId: Int, arguments: Bundle? = null) = navigateTo(destinationId, arguments, null, null)

    fun navigateWithDefaults(destinationId: Int, arguments: Bundle?, navOptions: NavOptions?) = navigateTo(destinationId, arguments, navOptions, null)

    fun navigate(id: Int, bundle: Bundle? = null) = navigateTo(id, bundle, null, null)

    fun navigate(request: NavDirections) = navigateByRequest(request)

    /**
     * Works like navigateTo but is keyed by the request's action id; a queued operation carries
     * only the action id and arguments, with null options and extras.
     */
    fun navigateByRequest(request: NavDirections) {
        val controller = navControllerProvider.getNavControllerById(request.actionId)
        if (controller != null) {
            if (navControllerProvider.isLifecycleResumed(controller)) {
                controller.navigateWithSafeArgs(request)
            } else {
                pendingInteractorLazy.value.enqueue(
                    PendingOperation.Navigate(
                        request.actionId,
                        request.arguments,
                        null,
                        null
                    )
                )
            }
        }
    }

    override fun isStateSaved(): Boolean {
        val controller = navControllerProvider.getRootNavController()
        // Performs navigateUp on the root controller, or queues NavigateUp and returns false when
        // there is no root controller.
        return controller?.navigateUp() ?: run {
            pendingInteractorLazy.value.enqueue(PendingOperation.NavigateUp)
            false
        }
    }

    override fun hasDestination(destinationId: Int): Boolean {
        // Pops up to and including the destination, returning whether anything was popped.
        return popBackStackTo(destinationId, true)
    }

    override fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean {
        val controller = navControllerProvider.getNavControllerById(destinationId) ?: return false
        // Returns the controller's pop result when resumed; a queued pop returns false because it
        // has not run yet.
        return if (navControllerProvider.isLifecycleResumed(controller)) {
            controller.popBackStack(destinationId, inclusive)
        } else {
            pendingInteractorLazy.value.enqueue(
                PendingOperation.PopBackStack(
                    destinationId,
                    inclusive
                )
            )
            false
        }
    }

    // BaseCoordinator (the contract every feature coordinator extends), under the names above.
    override fun popBackStack(): Boolean = canNavigateBack()

    override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean = popBackStackTo(destinationId, inclusive)

    override fun navigate(destinationId: Int, arguments: Bundle?, options: NavOptions?, navExtras: Navigator.Extras?) =
        navigateTo(destinationId, arguments, options, navExtras)

    override fun navigateUp(): Boolean = isStateSaved()

    /**
     * Pops the destination inclusively through hasDestination, ignoring whether anything was
     * popped.
     */
    override fun popGraph(id: Int) {
        hasDestination(id)
    }
}
