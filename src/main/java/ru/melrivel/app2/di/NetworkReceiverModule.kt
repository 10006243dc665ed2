package ru.melrivel.app2.di

import android.content.Context
import org.koin.dsl.module
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiver
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiverImpl
import java.net.InetSocketAddress

/**
 * Public DNS host on port 53 serves as the reachability target.
 */
val networkReceiverModule = module {
    single<NetworkReceiver> {
        // Built once as a singleton, so one receiver instance backs every NetworkReceiver request.
        NetworkReceiverImpl(
            address = InetSocketAddress("8.8.8.8", 53),
            context = get<Context>()
        )
    }
}
