/*
 * Hands out the fragment's host activity as a ViewModelStoreOwner; the cast fails while the
 * fragment is not attached.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
