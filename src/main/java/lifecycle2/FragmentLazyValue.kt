/*
 * A fragment property delegate that caches a value, computes it lazily from the optional
 * initializer, and lets the cache be set directly. Construction registers a ViewLifecycleObserver
 * on the fragment. That observer clears cachedValue whenever a view lifecycle is destroyed, so the
 * next read recomputes the value for the new view.
 */
package lifecycle2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentLazyValue<T>(fragment: BaseVMFragment<*, *>, val initializer: (() -> T)?) :
    ReadWriteProperty<Fragment, T> {

    var cachedValue: T? = null

    init {
        fragment.lifecycle.addObserver(ViewLifecycleObserver(this@FragmentLazyValue, fragment))
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {

        return cachedValue ?: run {
            if (!thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Fragment might have been destroyed or not initialized yet")
            }
            // A null initializer or null result is cached as null and then throws, so a later read
            // tries again.
            val value: T? = initializer?.invoke()
            cachedValue = value
            return value
                ?: throw IllegalStateException("The value has not yet been set or no default initializer provided")
        }
    }

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        cachedValue = value
    }
}
