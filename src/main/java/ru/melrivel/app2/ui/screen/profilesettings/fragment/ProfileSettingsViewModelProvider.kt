/*
 * Resolves the settings screen's view model through ViewModelResolver each time it is invoked.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.fragment.app.Fragment
import extensions.AppExtensions
import viewmodel.ViewModelResolver

class ProfileSettingsViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: ProfileSettingsFragmentProvider,
    private val parametersProvider: (() -> Any?)?
) : () -> ProfileSettingsFragmentViewModelImpl {

    override fun invoke(): ProfileSettingsFragmentViewModelImpl {
        // The store comes from the owner provider's fragment, while the creation extras and scope
        // come from the fragment given here, so the two fragments can differ.
        val viewModelStore = ownerProvider.invoke().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = AppExtensions.getFragmentScope(fragment)
        // The optional parametersProvider is passed through unchanged, and may be null.
        return ViewModelResolver.resolveViewModel(
            ProfileSettingsFragmentViewModelImpl::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            parametersProvider
        )
    }
}
