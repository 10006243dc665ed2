/*
 * Runs one of seven bodies on call(), chosen by kind. Each body casts target to the type it needs
 * and returns a value from it. Kind 2 drains the heartbeat store into compressed text. Any kind
 * outside 0 to 5 reads the resume id from a view model's draft and throws if the id is missing.
 * The other kinds are single calls or field reads.
 */
package app.adapters

import android.location.Location
import android.util.Base64OutputStream
import android.view.WindowManager

import com.yandex.mobile.ads.impl.sl2

import heartbeats.HeartbeatEntry
import heartbeats.HeartbeatStore

import io.sentry.x1_2

import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream

import org.json.JSONArray
import org.json.JSONObject

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoViewModelImpl
import ru.melrivel.app2.shared.scenarios.CityFilterScenario

/** Shared callable; [kind] selects which body runs against [target]. */
class DispatchCallable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> (target as ConfigComponent).forNamespace("firebase")
        1 -> sl2.a(target as WindowManager)
        2 -> {
            val heartbeatInfo = target as com.google.firebase.heartbeatinfo.a_2
            // Reading all heartbeats and then clearing the store happens under the a_2 lock, so
            // two runs of this body cannot both read the same entries before either one clears
            // them.
            synchronized(heartbeatInfo) {
                val store = heartbeatInfo.a.get() as HeartbeatStore
                val entries = store.allHeartbeats()
                // The store is cleared before the JSON is built, so if building or compressing
                // fails, the drained heartbeats are lost.
                store.clear()
                val array = JSONArray()
                for (i in 0 until entries.size) {
                    val entry = entries[i] as HeartbeatEntry
                    val item = JSONObject()
                    // Each entry becomes an object with "agent" and "dates". For example, two
                    // entries yield a heartbeats array of two objects next to version "2".
                    item.put("agent", entry.agent())
                    item.put("dates", JSONArray(entry.dates()))
                    array.put(item)
                }
                val json = JSONObject()
                json.put("heartbeats", array)
                json.put("version", "2")
                // Stored heartbeats are sent as gzip-compressed, Base64-encoded JSON.
                val stream = ByteArrayOutputStream()
                // The nested use blocks close gzip and then the Base64 stream, so every compressed
                // byte and the final Base64 block are written before stream is read.
                Base64OutputStream(stream, 11).use { base64 ->
                    GZIPOutputStream(base64).use { gzip ->
                        gzip.write(json.toString().toByteArray(Charsets.UTF_8))
                    }
                }
                // Base64 output is ASCII, so decoding it as UTF-8 returns the encoded text
                // unchanged.
                stream.toString("UTF-8")
            }
        }
        // Returns only the size of what a() returns, not the collection itself.
        3 -> (target as x1_2.a_2).a().size
        4 -> target as Location
        5 -> ((target as CityFilterScenario).cityFilter.current() as FilterCity).city
        else -> {
            val viewModel = target as CreateResumeUserInfoViewModelImpl
            val resumeRef = viewModel.resumeDraft.storage.snapshot().resumeRef()
            val id: Int? = resumeRef?.id
            // Both a missing draft reference and the id -1 count as no resume and throw an
            // IllegalStateException with no message.
            if (id == null || id == -1) {
                throw IllegalStateException()
            }
            id
        }
    }
}
