/*
 * Declares a Koin module that provides the chat ViewModel, with Koin resolving both constructor
 * arguments by type.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyRespondChatFragmentModule = module {
    viewModel {
        VacancyRespondChatFragmentViewModelImpl(
            get(),
            get()
        )
    }
}
