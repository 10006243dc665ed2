/*
 * Turns the observed social network list into SocialNetworkItem rows for socialNetworksAdapter and
 * gives each row a click handler bound to the fragment's viewModel.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import profile.items.SocialNetworkItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.profile.settings.ProfileSettingsView
import ru.melrivel.app2.features.profile.settings.presentation.settings.SocialNetwork

internal class InitObservers23(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<List<SocialNetwork>, Unit> {

    /**
     * Each handler is an arity-1 function reference to ProfileSettingsView.onSocialLoginClick,
     * which takes the clicked SocialNetwork and returns nothing, as the signature string states.
     * The viewModel is its bound receiver, so clicks reach that view model.
     */
    override fun invoke(networks: List<SocialNetwork>) {
        (receiver as ProfileSettingsFragment).socialNetworksAdapter.update(
            networks.map { item ->
                SocialNetworkItem(
                    data = item,
                    onSocialLoginClick = SocialNetworkClickListener(
                        1,
                        (receiver as ProfileSettingsFragment).viewModel,
                        ProfileSettingsView::class.java,
                        "onSocialLoginClick",
                        "onSocialLoginClick(Lru/melrivel/app2/features/profile/settings/presentation/settings/SocialNetwork;)V",
                        0
                    )
                )
            }
        )
    }
}
