package app.messages

import app.navigation.NavControllerProvider
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

/**
 * Closes the status change screen for its view model: [showMessage] pops the back stack to the
 * screen's node (the id it is given), that node included.
 */
class MessageProvider(navControllerProvider: NavControllerProvider) : BaseCoordinatorImpl(navControllerProvider) {

    fun showMessage(destinationId: Int) {
        popBackStackTo(destinationId, true)
    }
}
