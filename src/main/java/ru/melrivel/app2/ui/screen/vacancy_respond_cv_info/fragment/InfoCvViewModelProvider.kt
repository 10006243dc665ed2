package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InfoCvViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Scoped to owner, so the instance lives only as long as that owner's store; qualifier and
     * parameters pass to Koin unchanged and may be null.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(InfoCvFragmentViewModelImpl::class, qualifier, parameters)
    }
}
