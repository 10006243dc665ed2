/*
 * Yields InfoCvFragmentViewModelImpl from the owner's ViewModelStore, letting Koin's global
 * context build it with the given qualifier and parameters.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InfoCvFragmentSpecialViewModel(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * get reuses the instance stored for this class, so the factory and its arguments apply only
     * on first creation per owner.
     */
    override fun invoke(): ViewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GlobalContext.get().get<InfoCvFragmentViewModelImpl>(InfoCvFragmentViewModelImpl::class, qualifier, parameters) as T
    }).get(InfoCvFragmentViewModelImpl::class.java)
}
