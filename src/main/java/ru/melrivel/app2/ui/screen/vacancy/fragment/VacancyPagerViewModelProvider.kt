/*
 * Gets the pager's VacancyPagerFragmentViewModelImpl as a shared view model, kept in the store of
 * whichever owner from returns rather than in this fragment's own store.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

internal class VacancyPagerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * When from returns the host activity, every fragment of that activity gets the same instance;
     * qualifier and parameters go straight to Koin.
     */
    override fun invoke() = fragment.getSharedViewModel<VacancyPagerFragmentViewModelImpl>(
        qualifier, { ViewModelOwner.from(from()) }, parameters
    )
}
