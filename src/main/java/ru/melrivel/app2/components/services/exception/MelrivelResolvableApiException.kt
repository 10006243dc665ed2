/*
 * App exception that a HostActivity can try to resolve.
 */
package ru.melrivel.app2.components.services.exception

import ui.screen.HostActivity

abstract class MelrivelResolvableApiException(cause: Exception? = null) : MelrivelException(cause) {
    abstract fun startResolution(activity: HostActivity)
}
