/*
 * Supplies the CvFragmentViewModelImpl for a ViewModelStoreOwner. Each call builds a Koin-backed
 * factory from the owner, the optional qualifier and the parameters, and resolves it in Koin's
 * global root scope. The ViewModelProvider then returns the instance held in the owner's store, so
 * repeated calls reuse one view model while that store lives.
 */
@file:OptIn(KoinInternalApi::class)

package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class CvFragmentViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CvFragmentViewModelImpl by {
    /**
     * GlobalContext.get() requires Koin to be started before the first call.
     */
    val factory = getViewModelFactory({ ViewModelOwner.from(owner) }, CvFragmentViewModelImpl::class, qualifier, parameters,
        scope = GlobalContext.get().scopeRegistry.rootScope)
    ViewModelProvider(owner, factory).get(CvFragmentViewModelImpl::class.java)
}
