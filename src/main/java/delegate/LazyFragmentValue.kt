package delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value of the fragment's view: made by [create] on first read and dropped when that view is
 * destroyed, so the next view gets a fresh one (an adapter never outlives the RecyclerView it fed).
 */
class LazyFragmentValue<T : Any>(
    private val fragment: Fragment,
    private val create: () -> T,
) : ReadOnlyProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: create().also { created ->
            value = created
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
}
