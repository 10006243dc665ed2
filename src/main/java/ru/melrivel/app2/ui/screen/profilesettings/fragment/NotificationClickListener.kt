/*
 * Click callback created for each notification row. It keeps the fragment it was built with.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class NotificationClickListener(
    val fragment: ProfileSettingsFragment,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
