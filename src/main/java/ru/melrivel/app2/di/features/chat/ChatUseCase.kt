/*
 * Provides chat use cases as factories, so each injection gets a new use case around the shared
 * PageLoader or PageRequestHandler singleton or the ChatRepository.
 */
package ru.melrivel.app2.di.features.chat

import org.koin.dsl.module
import paging.loader.PageLoader
import paging.loader.PageRequestHandler
import chat.ChatRepository
import usecase.GetChatsUseCase
import usecase.HandleRequestUseCase
import usecase.LoadNextPageUseCase
import usecase.LoadPageUseCase
import ru.melrivel.app2.shared.usecase.message.SendMessageUseCase

val chatUseCase = module {
    factory {
        LoadPageUseCase(
            get<PageLoader>(),
        )
    }
    factory {
        LoadNextPageUseCase(
            get<PageLoader>(),
        )
    }
    factory {
        HandleRequestUseCase(
            get<PageRequestHandler>(),
        )
    }
    // Both chat use cases resolve the same ChatRepository definition; whether they share one
    // instance depends on how that type is registered.
    factory {
        GetChatsUseCase(
            get<ChatRepository>(),
        )
    }
    factory {
        SendMessageUseCase(
            get<ChatRepository>(),
        )
    }
}
