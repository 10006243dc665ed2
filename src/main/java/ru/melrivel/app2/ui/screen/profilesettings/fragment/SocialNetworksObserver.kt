/*
 * Binds to the fragment's onSocialNetworks and replaces the social network group's rows with one
 * item per network in the observed list.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profile.items.SocialNetworkItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SocialNetworksObserver(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        ProfileSettingsFragment::class.java,
        "onSocialNetworks",
        "onSocialNetworks(Ljava/util/List;)V",
        0,
    ),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = (p1 as List<SocialNetwork>)
        val fragment = receiver as ProfileSettingsFragment
        fragment.socialNetworkGroup.update(
            list.map { item -> SocialNetworkItem(item, SocialNetworkClickListener(fragment.viewModel)) },
        )
    }
}
