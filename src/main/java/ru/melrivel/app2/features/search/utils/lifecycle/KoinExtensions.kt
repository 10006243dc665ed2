/*
 * Koin helpers for scopes and view models. One links a component's scope to another scope. Three
 * view model getters differ only in which ViewModelStoreOwner holds the instance: an explicit
 * owner, the parent's shared owner, or the parent's own owner. Each one builds a Koin factory that
 * resolves against the root scope. ViewModelProvider.get then returns the instance already stored
 * for that class, or creates and stores one.
 */
package ru.melrivel.app2.features.search.utils.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * This fetches or creates the receiver's own scope from its Koin scope id and name. It then links
 * that scope to the given one, so lookups that fail there continue into it. The receiver is
 * returned so calls can be chained.
 */
fun <T : Any> T.applyLinkToScope(scope: Scope): T {
    GlobalContext.get().getOrCreateScope(getScopeId(), getScopeName()).linkTo(scope)
    return this
}

/**
 * VM must be reified so VM::class can be read. parameters is noinline because it is passed on to
 * the factory. get(Class) keys the store by class, so a second call with another qualifier returns
 * the first instance.
 */
@OptIn(KoinInternalApi::class)
inline fun <reified VM : ViewModel> createViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null,
    viewModelStoreOwner: ViewModelStoreOwner
): VM =
    viewModelStoreOwner.let { owner ->
        ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner(owner) }, VM::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope)).get(VM::class.java)
    }

/**
 * With FragmentLifecycleDefinition this owner is the activity, so every fragment in that activity
 * receives the same instance.
 */
@OptIn(KoinInternalApi::class)
inline fun <reified VM : ViewModel> itemSharedViewModel(
    parentLifecycleDefinition: LifecycleDefinition,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null,
): VM =
    parentLifecycleDefinition.sharedViewModelStoreOwner.let { owner ->
        ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner(owner) }, VM::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope)).get(VM::class.java)
    }

/**
 * Here the owner is the fragment itself, so the instance lasts as long as that fragment.
 */
@OptIn(KoinInternalApi::class)
inline fun <reified VM : ViewModel> itemViewModel(
    parentLifecycleDefinition: LifecycleDefinition,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null,
): VM =
    parentLifecycleDefinition.viewModelStoreOwner.let { owner ->
        ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner(owner) }, VM::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope)).get(VM::class.java)
    }
