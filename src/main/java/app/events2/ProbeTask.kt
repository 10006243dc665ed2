package app.events2

import c8.d_2
import com.google.firebase.heartbeatinfo.a_2
import io.sentry.x1_2
import java.io.IOException
import java.net.Socket
import java.util.concurrent.Callable
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiverImpl

class ProbeTask(val target: Object, val taskType: Int) : Callable<Any?> {
    override fun call(): Any? {
        // Type 0 probes a host, type 1 records a heartbeat, and any other value runs the download
        // task.
        return when(taskType) {
            0 -> ScanActivity(target)
            1 -> {
                val heartbeatInfo: a_2 = target as a_2
                // The heartbeat write holds the lock on the heartbeat object.
                synchronized(heartbeatInfo) {
                    (heartbeatInfo.a.get() as d_2).h(System.currentTimeMillis(), heartbeatInfo.c.get().getUserAgent())
                    null
                }
            }
            else -> {
                val downloadTask: x1_2.a_2 = target as x1_2.a_2
                downloadTask.a()
            }
        }
    }

    private fun ScanActivity(target: Object) : Boolean {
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
