package ru.melrivel.app2.features.search.utils.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.ext.scope

/**
 * Links this object's Koin scope to the given scope so lookups can fall back to it; returns the
 * receiver for chaining.
 */
fun <T : Any> T.applyLinkToScope(scope: Scope): T {
    this.scope.linkTo(scope)
    return this
}

inline fun <reified VM : ViewModel> createViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null,
    viewModelStoreOwner: ViewModelStoreOwner
): VM =
    viewModelStoreOwner.getViewModel(qualifier, parameters)

/**
 * Resolves from the activity-level store, so every item under the same activity shares one
 * instance.
 */
inline fun <reified VM : ViewModel> itemSharedViewModel(
    parentLifecycleDefinition: LifecycleDefinition,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null,
): VM =
    parentLifecycleDefinition.sharedViewModelStoreOwner.getViewModel(qualifier, parameters)

/**
 * Resolves from the fragment's own store, so the instance lives as long as that fragment.
 */
inline fun <reified VM : ViewModel> itemViewModel(
    parentLifecycleDefinition: LifecycleDefinition,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null,
): VM =
    parentLifecycleDefinition.viewModelStoreOwner.getViewModel(qualifier, parameters)
