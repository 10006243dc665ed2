/*
 * Provides the navigation action from the chat to the vacancy screen, which carries only the
 * action id and no arguments.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class VacancyRespondChatFragmentDirections {
    companion object {
        fun actionChatToVacancy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chat_to_vacancy)
    }
}
