package ru.melrivel.app2.receiver.network

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Модуль для регистрации [NetworkReceiver] в Koin.
 */
val networkReceiverModule: Module = module {
    // One shared instance for the whole app; its constructor argument comes from another module.
    single<NetworkReceiver> { NetworkReceiverImpl(get()) }
}
