package ru.melrivel.app2.components.ui.viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity binding built by [viewBinder] on first read.
 */
class ActivityLazyViewBindingProperty<A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T
) : LazyViewBindingProperty<A, T>(viewBinder)

/**
 * The root view of the activity's content (the view passed to setContentView).
 */
fun Activity.findRootView(): View {
    val contentView = findViewById<ViewGroup>(android.R.id.content)
    return contentView.getChildAt(0)
}

/**
 * Fragment binding built from the fragment's view on first read and dropped when the view is destroyed.
 */
class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    initializer: (F) -> T
) : LifecycleViewBindingProperty<F, T>(initializer), ReadOnlyProperty<F, T> {

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        return initializer(thisRef).also {
            viewBinding = it
            thisRef.viewLifecycleOwner.lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
        }
    }
}

/**
 * Binding of the fragment's view, created by [vbFactory] (usually `XBinding::bind`).
 */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    viewBindingFragment(vbFactory)
