/*
 * Turns any object into a JSON request body for OkHttp, using the shared JsonMapperHolder mapper.
 * Serialization runs once, on the first writeTo, and its bytes are kept in an okio Buffer; each
 * later writeTo copies from that buffer instead of serializing again.
 */
package zaltafen.sdk.auth.network.okhttp

import android.util.Log
import logging.AppLogger
import parser.JsonMapperHolder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import zaltafen.sdk.global.utils.exceptions.ZaltaFenServerException
import java.io.ByteArrayOutputStream

class JsonRequestBody(
    private val body: Any
) : RequestBody() {

    /**
     * Lazy, so a body that fails to serialize throws ZaltaFenServerException with code 1 only when
     * first written.
     */
    private val json by lazy {
        val out = ByteArrayOutputStream()
        val mapper = JsonMapperHolder.mapper
        try {
            mapper.writeValue(out, body)
            // The debug log serializes the body a second time to get a readable string.
            Log.d("Parser", "Sending to server: ${mapper.writeValueAsString(body)}")
        } catch (e: Exception) {
            AppLogger.error("Parser", "Sending to server: ${e.message}")
            throw ZaltaFenServerException(e.message, 1)
        }
        Buffer().write(out.toString().toByteArray())
    }

    override fun contentType(): MediaType = "application/json".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        json.copyTo(sink.buffer, 0L, json.size)
    }

}
