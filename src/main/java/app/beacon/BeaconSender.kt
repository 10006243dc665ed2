/*
 * Logs the target url and posts a kind 0 BeaconTask carrying the worker, url, headers and payload
 * through worker.c, so the beacon is stored when that Runnable runs.
 */
package app.beacon

import android.content.Context
import android.net.Uri
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.div.internal.Log
import org.json.JSONObject

class BeaconSender(context: Context, configuration: ExperienceClickListener) {

    val worker = SendBeaconWorkerImpl(context, configuration)

    fun enqueue(url: Uri?, headers: MutableMap<String, String>, payload: JSONObject?) {
        Log.d("SendBeaconWorker", "Adding url $url")
        worker.c.post(BeaconTask(worker, url, headers, payload, 0))
    }
}
