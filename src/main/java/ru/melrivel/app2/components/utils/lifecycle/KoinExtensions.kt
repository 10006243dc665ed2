/*
 * Links the receiver's Koin scope, if it has one, to the given scope so definitions can also
 * resolve from there, then returns the receiver for chaining.
 */
package ru.melrivel.app2.components.utils.lifecycle

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

fun <T : KoinComponent> T.applyLinkToScope(scope: Scope): T {
    when (this) {
        is AndroidScopeComponent -> this.scope
        is KoinScopeComponent -> this.scope
        else -> null
    }?.linkTo(scope)
    return this
}
