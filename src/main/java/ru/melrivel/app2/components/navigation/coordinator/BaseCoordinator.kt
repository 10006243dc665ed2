/*
 * Declares back-stack and navigation operations whose parameters mirror the NavController
 * signatures; all behaviour is left to implementations.
 */
package ru.melrivel.app2.components.navigation.coordinator

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Интерфейс-координатор для управления (Only UI) бекстеком и навигацией.
 */
interface BaseCoordinator {
    fun popBackStack(): Boolean
    fun popBackStack(destinationId: Int, inclusive: Boolean = false): Boolean
    /**
     * Only destinationId is required; arguments, options and extras default to null.
     */
    fun navigate(
        @IdRes destinationId: Int,
        arguments: Bundle? = null,
        options: NavOptions? = null,
        navExtras: Navigator.Extras? = null
    )

    fun navigateUp(): Boolean
    fun popGraph(id: Int)
}
