package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InfoCvFragmentSpecialViewModel(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Resolves through Koin against owner's ViewModelStore, so repeated calls return the same
     * instance while that store lives.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        InfoCvFragmentViewModelImpl::class, qualifier, parameters
    )
}
