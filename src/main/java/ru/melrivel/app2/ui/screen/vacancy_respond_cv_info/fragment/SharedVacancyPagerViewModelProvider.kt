/*
 * Fetches the VacancyPagerFragmentViewModelImpl shared through the store of the owner that from
 * returns, so every fragment using the same owner gets one instance.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

class SharedVacancyPagerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // from is called only inside this lambda, so the owner is resolved at lookup time rather
        // than at construction.
        return fragment.getSharedViewModel<VacancyPagerFragmentViewModelImpl>(qualifier, { ViewModelOwner.from(from()) }, parameters)
    }
}
