package ru.melrivel.app2.di

import android.content.Context
import org.koin.dsl.module
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiver
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiverImpl
import java.net.InetSocketAddress

/**
 * Public DNS host on port 53 serves as the reachability target; the system property
 * network.probe.host points it elsewhere (the tests point it at this machine).
 */
val networkReceiverModule = module {
    single<NetworkReceiver> {
        // Built once as a singleton, so one receiver instance backs every NetworkReceiver request.
        NetworkReceiverImpl(
            address = InetSocketAddress(System.getProperty("network.probe.host", "8.8.8.8"), 53),
            context = get<Context>()
        )
    }
}
