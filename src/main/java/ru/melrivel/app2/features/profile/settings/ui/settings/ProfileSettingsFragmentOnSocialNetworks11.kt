/*
 * Wraps openSocialNetwork as a one-argument function: FunctionReferenceImpl stores the receiver
 * and its reflective details, and invoke forwards each SocialNetwork to that receiver.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.internal.FunctionReferenceImpl
import app.profile.settings.ProfileSettingsView
import ru.melrivel.app2.features.profile.settings.presentation.settings.SocialNetwork

// Bound reference to ProfileSettingsView.openSocialNetwork
internal class ProfileSettingsFragmentOnSocialNetworks11(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SocialNetwork, Unit> {
  /**
   * A receiver of another type fails here with ClassCastException, when the function is called
   * rather than when it is built.
   */
  override fun invoke(p1: SocialNetwork)  = 
                (`receiver` as ProfileSettingsView).openSocialNetwork(p1)
}
