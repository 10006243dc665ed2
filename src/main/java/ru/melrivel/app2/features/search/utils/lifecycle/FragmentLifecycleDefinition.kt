/*
 * Gives LifecycleDefinition its fragment-based form. The lifecycle comes from the fragment's view,
 * private view models live in the fragment, and shared ones live in its host activity.
 */
package ru.melrivel.app2.features.search.utils.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentLifecycleDefinition(private val fragment: Fragment) : LifecycleDefinition {

    /**
     * Reading this before the view is created, or after it is destroyed, throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner
    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = fragment
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override val sharedViewModelStoreOwner: ViewModelStoreOwner
        get() = fragment.requireActivity()
}
