/*
 * Obtains the VacancyFragmentViewModelImpl for a lifecycle owner that must also be a
 * ViewModelStoreOwner, or the casts throw.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VacancyFragmentViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * ViewModelProvider returns the instance already kept in the owner's store, so repeated calls
     * share one view model. Only the first call uses the Koin factory, which resolves from the
     * global root scope and needs Koin to be started.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke() = ViewModelProvider(owner as ViewModelStoreOwner, getViewModelFactory({ ViewModelOwner(owner as ViewModelStoreOwner) }, VacancyFragmentViewModelImpl::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope))
        .get(VacancyFragmentViewModelImpl::class.java)
}
