/*
 * Runs one of two jobs as a Runnable whose four untyped slots are cast according to kind. For kind
 * 0 it records a beacon. It serializes the headers, inserts a row with url, headers and timestamp
 * into the items table, pushes an entry carrying the insert's row id and the same timestamp onto
 * storage.c, and then calls storage.d. Every other kind passes the four slots, in order, to
 * PersonalizeApiClient.a.
 */
package app.beacon

import android.content.ContentValues
import android.net.Uri
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.div.internal.util.Clock
import org.json.JSONObject

// kind 0 stores a beacon url for sending; any other kind forwards a personalize request
class BeaconTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as SendBeaconWorkerImpl
                val uri = first as Uri
                val headers = second as Map<*, *>
                val implThread = worker.d
                // The time is read once, so the stored add_timestamp and the pushed entry carry
                // the same value.
                val currentTimeMs = Clock.get().currentTimeMs
                val storage = implThread.a.value as SendBeaconWorkerImpl.a_2
                val helper = storage.b
                val values = ContentValues(3)
                values.put("url", uri.toString())
                // headers are stored as "key\tvalue\u0000" records
                val serializedHeaders = if (headers.isNotEmpty()) {
                    val builder = StringBuilder()
                    for ((key, value) in headers) {
                        builder.append(key as String?)
                        builder.append('\t')
                        builder.append(value as String?)
                        builder.append('\u0000')
                    }
                    builder.toString()
                } else {
                    // An empty map stores null in the headers column. For example, {"A" to "1"}
                    // becomes A, tab, 1, NUL.
                    null
                }
                values.put("headers", serializedHeaders)
                values.put("add_timestamp", currentTimeMs)
                // use closes the writable database after the insert. The returned row id, which
                // SQLiteDatabase.insert gives as -1 on failure, is put into the pushed entry.
                val rowId = helper.writableDatabase.use { it.insert("items", null, values) }
                storage.c.push(
                    com.yandex.android.beacon.a_2.a_3(uri, headers, third as JSONObject?, currentTimeMs, rowId)
                )
                storage.d()
                val sender = implThread.a.value as SendBeaconWorkerImpl.a_2
                val url = uri.toString()
                worker.b
                // the send step that follows always ends in a null dereference
                throw NullPointerException()
            }
            else -> {
                PersonalizeApiClient.a(
                    target as PersonalizeApiClient,
                    first as PersonalizeApiClient.OnCompleteListener,
                    second as PersonalizeRequest,
                    third as String?
                )
            }
        }
    }
}
