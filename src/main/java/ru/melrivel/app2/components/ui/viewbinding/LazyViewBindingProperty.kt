/*
 * Property delegate that builds a view binding on first read by passing the owner to viewBinder,
 * caches it, and returns the cached binding until clear() drops it, after which the next read
 * builds a new one.
 */
package ru.melrivel.app2.components.ui.viewbinding

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class LazyViewBindingProperty<R, T : ViewBinding>(
    val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    var viewBinding: Any? = null

    @CallSuper
    @MainThread
    override fun clear() {
        viewBinding = null
    }

    @Suppress("UNCHECKED_CAST")
    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return viewBinding as? T ?: viewBinder(thisRef).also {
            viewBinding = it
        }
    }
}
