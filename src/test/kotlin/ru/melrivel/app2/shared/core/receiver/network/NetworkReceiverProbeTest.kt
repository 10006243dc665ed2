package ru.melrivel.app2.shared.core.receiver.network

import android.app.Application
import app.events2.ProbeTask
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The reachability probe NetworkReceiverImpl runs on every network change: true only when a socket
 * connects to the receiver's address, false on any connect failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkReceiverProbeTest {

    @Test
    fun probeIsTrueOnlyWhileTheAddressAcceptsConnections() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val receiver = NetworkReceiverImpl(
            InetSocketAddress(InetAddress.getLoopbackAddress(), server.localPort),
            RuntimeEnvironment.getApplication()
        )

        assertEquals(true, ProbeTask(receiver, 0).call())

        server.close()
        assertEquals(false, ProbeTask(receiver, 0).call())
    }
}
