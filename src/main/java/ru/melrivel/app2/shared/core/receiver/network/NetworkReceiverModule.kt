/*
 * Registers one shared NetworkReceiver, built as NetworkReceiverImpl, with Koin.
 */
package ru.melrivel.app2.shared.core.receiver.network

import org.koin.dsl.module

val networkReceiverModule = module {
    single<NetworkReceiver> { NetworkReceiverImpl(get()) }
}
