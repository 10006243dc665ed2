/*
 * Tells a component which lifecycle to follow, and which stores hold its private and its shared
 * view models.
 */
package ru.melrivel.app2.features.search.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface LifecycleDefinition {
    val lifecycleOwner: LifecycleOwner
    val viewModelStoreOwner: ViewModelStoreOwner
    val sharedViewModelStoreOwner: ViewModelStoreOwner
}
