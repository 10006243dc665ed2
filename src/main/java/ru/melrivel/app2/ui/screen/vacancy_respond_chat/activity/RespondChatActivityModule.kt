/*
 * Koin module supplying the chat activity's view model, built without dependencies.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val respondChatActivityModule = module {
    viewModel { RespondChatActivityViewModelImpl() }
}
