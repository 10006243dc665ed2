/*
 * Wraps NavController.navigate in safeNavigate overloads that catch any thrown failure and print
 * its stack trace instead of propagating it. The NavDirections overloads unpack actionId and
 * arguments and delegate to the id-based one.
 */
@file:JvmName("NavigationKt")

package ru.melrivel.app2.components.navigation.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.safeNavigate(
    @IdRes id: Int,
    arguments: Bundle? = null,
    options: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    kotlin.runCatching {
        navigate(id, arguments, options, extras)
    }.onFailure {
        // The caller gets no signal that navigation failed.
        it.printStackTrace()
    }
}

fun NavController.safeNavigate(directions: NavDirections) {
    safeNavigate(directions.actionId, directions.arguments)
}

fun NavController.safeNavigate(directions: NavDirections, options: NavOptions?) {
    safeNavigate(directions.actionId, directions.arguments, options)
}
