/*
 * Registers the deep-link view model with Koin and resolves its six constructor arguments from the
 * container.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val handlerVacancyDeepLinkModule = module{
    viewModel { HandlerVacancyDeepLinkViewModelImpl(get(), get(), get(), get(), get(), get()) }
}
