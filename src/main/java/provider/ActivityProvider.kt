package provider

import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException
import ui.screen.HostActivity

/**
 * Gives access to the host activity and lets it resolve a [MelrivelResolvableApiException]
 * (HostActivity implements it).
 */
interface ActivityProvider {

    fun activity(): HostActivity

    /**
     * Starts the resolution; [callback] gets true when the user resolved it.
     */
    fun requestResolution(exception: MelrivelResolvableApiException, callback: (Boolean) -> Unit)
}
