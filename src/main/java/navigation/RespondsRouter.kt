package navigation

import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment.VacancyRespondChatFragmentArgs

/**
 * Opens a response's chat (the graphs' vacancyRespondChatFragment) from the responses list.
 * [end] (whether the chat was opened from a vacancy snippet) the chat of this graph does not take.
 */
class RespondsRouter(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), AuthRouter {

    override fun openRespond(id: Int, end: Boolean) =
        navigateWithDefaults(R.id.vacancyRespondChatFragment, VacancyRespondChatFragmentArgs(responseId = id).toBundle())
}
