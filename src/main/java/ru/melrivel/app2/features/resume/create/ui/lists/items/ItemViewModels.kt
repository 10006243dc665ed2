package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem

/**
 * The item's view model, resolved lazily from the item's own Koin scope (the `scope<Item> { viewModel { } }`
 * blocks of ItemModuleKt) and kept in the item's ViewModelStore.
 */
@OptIn(KoinInternalApi::class)
internal inline fun <reified T : ViewModel> BaseVMItem<*>.viewModel(): Lazy<T> = lazy {
    ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, T::class, null, null, scope = getScope()))
        .get(T::class.java)
}
