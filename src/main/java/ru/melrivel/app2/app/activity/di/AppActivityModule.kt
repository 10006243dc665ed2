package ru.melrivel.app2.app.activity.di

import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import messages.AutoresponseMessageSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import status.store.DataLoadStatusStore
import status.store.DataLoadStatusStoreImpl
import ru.melrivel.app2.app.activity.presentation.AppActivityViewModelImpl
import ru.melrivel.app2.shared.repository.message.MessageRepository
import ru.melrivel.app2.shared.repository.message.MessageRepositoryImpl
import ru.melrivel.app2.shared.usecase.message.SendMessageUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.message.SubscribeOnMessageUseCase

val appActivityModule = module {
    // AppActivity asks for it with parametersOf(activity); what it needs is app-wide.
    viewModel { (_: FragmentActivity) ->
        AppActivityViewModelImpl(
            subscribeOnMessageUseCase = get(),
            deepLinkHandler = get(),
            dataLoadStatusStore = get(),
            bottomViewBus = get(),
        )
    }
    // The start data's load status: DataLoadViewModelImpl posts it, the splash screen waits for it.
    single<DataLoadStatusStore> { DataLoadStatusStoreImpl() }
    // The app-wide message channel: use cases send, AppActivity shows.
    single<MessageRepository> { MessageRepositoryImpl() }
    factory { SubscribeOnMessageUseCase(get()) }
    factory { SendMessageUseCase(get()) }
    factory { SendResMessageUseCase(get(), get()) }
    // One source for every sender of short messages and for the started BaseVMActivity, which shows them.
    single { AutoresponseMessageSource(androidContext()) }
}
