package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the view model from the owner's store on each call, so calls for one owner share an
 * instance.
 */
private class CvFragmentViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CvFragmentViewModelImpl by { owner.getViewModel(CvFragmentViewModelImpl::class, qualifier, parameters) }
