/*
 * Provides viewBind helpers that create view bindings for fragments, activities and views. The
 * fragment variant returns a delegate that builds the binding from requireView on first read and
 * caches it. Lifecycle observers registered in its init clear that cache when each view lifecycle
 * is destroyed. The activity variant inflates lazily from the activity's layoutInflater, and the
 * view variant binds at once.
 */
package ru.melrivel.app2.shared.core.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

inline fun <reified T : ViewBinding> Fragment.viewBind(
    noinline viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}

/**
 * NONE mode skips synchronization, so the first read must not race with another thread.
 */
inline fun <reified T : ViewBinding> AppCompatActivity.viewBind(
    noinline bindingInflater: (LayoutInflater) -> T,
) = lazy(LazyThreadSafetyMode.NONE) { bindingInflater.invoke(layoutInflater) }

inline fun <reified T : ViewBinding> View.viewBind(
    noinline viewBindingFactory: (View) -> T,
): T {
    return viewBindingFactory.invoke(this)
}

/**
 * Binds the fragment's view on first read and keeps the binding until the fragment's view is
 * destroyed; the next read after that binds the new view.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Subscribed in onCreate because viewLifecycleOwnerLiveData emits a new owner for
                // each view the fragment creates. Null emissions, sent when the view is gone, are
                // skipped by the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws if this is read before onCreateView returns or after the view is
        // destroyed.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
