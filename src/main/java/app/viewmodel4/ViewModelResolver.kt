/*
 * Gets a ViewModel of the given class from a ViewModelStore, created through a
 * KoinViewModelFactory with the scope, qualifier and parameters. The store, factory and extras are
 * passed to e_2. The instance comes from that object's a call, under a key taken from the explicit
 * key, the qualifier, or the class's qualified name.
 */
package app.viewmodel4

import V2.CreationExtras
import V2.e_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import qualifier.Qualifier

fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: (() -> ParametersHolder)?,
): T {
    val javaClass: Class<T> = vmClass.java
    val viewModelFactory = KoinViewModelFactory(
        vmClass,
        scope,
        qualifier,
        parameters
    )
    val viewModelProvider = e_2(
        viewModelStore,
        viewModelFactory,
        extras
    )
    val canonicalName = javaClass.canonicalName
    // An explicit key wins; otherwise a qualifier builds one from its value and the class name
    val viewModelKey = key ?: qualifier?.let {
        "${it.value}${canonicalName?.let { name -> "_$name" } ?: ""}"
    }
    return if (viewModelKey != null) {
        viewModelProvider.a(javaClass.kotlin, viewModelKey)
    } else {
        val modelClass = javaClass.kotlin
        // Local and anonymous classes have no qualified name, so this throws
        // IllegalArgumentException with the message below.
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // Fallback key: this prefix followed by the class's qualified name.
        viewModelProvider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
    }
}
