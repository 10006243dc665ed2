package app.events2

import java.io.IOException
import java.net.Socket
import java.util.concurrent.Callable
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiverImpl

class ProbeTask(val target: Any, val taskType: Int) : Callable<Any?> {
    override fun call(): Any? {
        // Type 0 probes a host, type 1 records a heartbeat, and any other value runs the download
        // task.
        return when(taskType) {
            0 -> ScanActivity(target)
            // Types 1 (a Firebase heartbeat write) and 2 (a Sentry download task) were those SDKs' own
            // decompiled tasks merged into this class; their obfuscated types are not in the build and
            // nothing of the app starts them.
            else -> throw UnsupportedOperationException("task type $taskType")
        }
    }

    private fun ScanActivity(target: Any) : Boolean {
        val networkAddress: NetworkReceiverImpl = target as NetworkReceiverImpl
        var result = false
        try {
            Socket().apply {
                // This uses a 1500 ms connect timeout, and the socket is closed right after
                // connecting.
                this.connect(networkAddress.address, 1500)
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
