package app.events2

import java.io.IOException
import java.net.Socket
import java.util.concurrent.Callable
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiverImpl

class ProbeTask(val target: Any, val taskType: Int) : Callable<Boolean> {
    override fun call(): Boolean {
        // Type 0 probes a host; it is the only type the app starts. The Firebase heartbeat (1) and
        // Sentry download (other) tasks that the decompiler merged here are library code and not built.
        return ScanActivity(target)
    }

    private fun ScanActivity(target: Any) : Boolean {
        val networkAddress: NetworkReceiverImpl = target as NetworkReceiverImpl
        var result = false
        try {
            Socket().apply {
                // This uses a 1500 ms connect timeout, and the socket is closed right after
                // connecting.
                this.connect(networkAddress.hostAddress, 1500)
                this.close()
                result = true
            }
        }
        catch (e: IOException) {
            // ignore
        }
        // The result is true only if the connect succeeded; any IOException gives false.
        return result
    }
}
