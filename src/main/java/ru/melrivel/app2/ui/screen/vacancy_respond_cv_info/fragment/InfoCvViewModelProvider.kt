/*
 * Looks up InfoCvFragmentViewModelImpl in the owner's ViewModelStore. If none is stored, it
 * creates one through a Koin factory resolved in the root scope, using the given qualifier and
 * parameters.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment.InfoCvFragmentViewModelImpl
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InfoCvViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ViewModelProvider.get returns the instance already held by this owner's store, so
        // repeated calls on one owner yield the same view model. Both casts throw if the owner
        // does not implement ViewModelStoreOwner.
        return ViewModelProvider(owner as ViewModelStoreOwner, getViewModelFactory({ ViewModelOwner(owner as ViewModelStoreOwner) }, InfoCvFragmentViewModelImpl::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope))
        .get(InfoCvFragmentViewModelImpl::class.java)
    }
}
