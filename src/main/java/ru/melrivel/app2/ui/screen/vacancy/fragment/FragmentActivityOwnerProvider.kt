/*
 * Supplies the host activity as the view model store owner; the cast throws if the fragment is not
 * attached to an activity.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentActivityOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke() = fragment.activity as ViewModelStoreOwner
}
