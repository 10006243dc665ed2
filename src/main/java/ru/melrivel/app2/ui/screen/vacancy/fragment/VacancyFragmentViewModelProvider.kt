package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VacancyFragmentViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Scoped to owner, so repeated calls from the same owner return the same view model instance.
     */
    override fun invoke() = owner.getViewModel(VacancyFragmentViewModelImpl::class, qualifier, parameters)
}
