/*
 * Click callback for social network rows. It holds the view model it was given.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class SocialNetworkClickListener(
    val viewModel: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
