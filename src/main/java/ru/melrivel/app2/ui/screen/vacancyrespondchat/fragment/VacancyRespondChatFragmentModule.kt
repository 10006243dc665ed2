/*
 * Registers the chat view model in Koin, resolving its authData and vacancyUseCase from the same
 * graph when the fragment requests it.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyRespondChatFragmentModule = module {
    viewModel<VacancyRespondChatFragmentViewModelImpl> {
        VacancyRespondChatFragmentViewModelImpl(
            authData = get(),
            vacancyUseCase = get(),
        )
    }
}
