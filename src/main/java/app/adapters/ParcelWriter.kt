/*
 * Groups stateless adapters that implement parsing, validation, Firebase component creation, task
 * and mapping callbacks, and a colour transfer curve. No adapter keeps state between calls, and
 * kind only picks a branch inside isValid, apply, fromBundle and create. Each other interface
 * method behaves the same for every kind. The companion object holds static helpers that write
 * Parcel headers, build strings, lists and maps, register a Koin definition and build a
 * BillingResult. None of these helpers depends on an instance.
 */
package app.adapters

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import androidx.compose.foundation.text.selection.b_2
import androidx.compose.foundation.text.selection.c_2
import androidx.compose.foundation.text.selection.`c_2$a_2$a`
import androidx.compose.foundation.text.selection.d_2
import androidx.compose.foundation.text.selection.h_2
import colorspace.DoubleTransform
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.ag1
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.dz2
import com.yandex.mobile.ads.impl.eq
import compat.PackageFlags
import fallback.FallbackResult
import injection.ModuleRegistry
import instances.DefinitionFactory
import io.sentry.SentryOptions
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.pow
import logging.ValueLogger
import model.ReportFile
import model.ReportModel
import org.koin.core.definition.BeanDefinition
import reactive.Mapper
import sender.TransportReportSender
import serialization.ReportJsonTransform
import transport.PayloadTransformer

// One object serves several callback roles; kind selects the branch where a method is shared.
class ParcelWriter(@JvmField val kind: Int) :
    SuccessContinuation<Any?, Any?>,
    dq_2<eq>,
    Mapper<Any?, Any?>,
    ComponentFactory<Any?>,
    DoubleTransform,
    ReportJsonTransform.ObjectParser<Any?>,
    PayloadTransformer<Any?, Any?>,
    HistogramFilter,
    c_2,
    ValueValidator<Any>,
    io.sentry.util.f_2.a_2<Any?>,
    io.sentry.android.core.util.a_2.a_3<Any?> {

    /**
     * Kind 23 expects a String and checks it with JsonFieldParser.a. Every other kind expects a
     * Long and accepts zero and above, so -1 fails. Passing the wrong type throws
     * ClassCastException.
     */
    override fun isValid(obj: Any): Boolean {
        return when (kind) {
            23 -> JsonFieldParser.a(obj as String)
            28 -> (obj as Long) >= 0
            else -> (obj as Long) >= 0
        }
    }

    override fun report(sample: String): Boolean = HistogramFilter.Companion.a(sample)

    /**
     * The previous result is ignored, and the chain continues with an already-completed task
     * holding null.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)

    /**
     * Kind 14 serialises a ReportModel to JSON and returns it as UTF-8 bytes. Kind 7 returns
     * FallbackResult(0), and kind 4 and all other kinds return an empty list.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        4 -> {
            emptyList<Any>()
        }
        7 -> {
            FallbackResult(0)
        }
        14 -> {
            val info = it as ReportModel
            TransportReportSender.TRANSFORM.javaClass
            ReportJsonTransform.JSON_ENCODER.encode(info).toByteArray(Charset.forName("UTF-8"))
        }
        else -> {
            emptyList<Any>()
        }
    }

    override fun b(layout: h_2): b_2 = d_2.a(layout, `c_2$a_2$a`.a)

    /**
     * Looks up the ApplicationInfo of the calling app's own package. Any Throwable, including a
     * missing package, is swallowed and yields null.
     */
    override fun d(context: Context): Any? {
        var info: ApplicationInfo? = null
        try {
            info = context.packageManager.getApplicationInfo(context.packageName, PackageFlags.applicationInfoFlags())
        } catch (e: Throwable) {
        }
        return info
    }

    override fun e(): Any? = SentryOptions.a()

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name != "filename") {
                if (name != "contents") {
                    reader.skipValue()
                    continue
                }
                contents = Base64.decode(reader.nextString(), 2)
                if (contents == null) {
                    throw NullPointerException("Null contents")
                }
                continue
            }
            filename = reader.nextString()
            if (filename == null) {
                throw NullPointerException("Null filename")
            }
        }
        reader.endObject()
        // Every missing field is named in one message. With both absent the message reads "Missing
        // required properties: filename contents".
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing += " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ReportFile(filename, contents)
    }

    /**
     * Kind 1 builds the eq through ag1, and every other kind uses dz2.
     */
    override fun fromBundle(bundle: Bundle): eq = when (kind) {
        1 -> ag1.a(bundle)
        else -> dz2.b(bundle)
    }

    /**
     * Kind 5 creates the AB testing component and kind 8 the sessions component. Every other kind
     * returns the value held by the executors registrar.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        5 -> AbtRegistrar.a(container)
        8 -> FirebaseSessionsRegistrar.a(container)
        else -> ExecutorsRegistrar.a.get()
    }

    /**
     * Applies the curve to the magnitude and then restores the input's sign, so -x maps to minus
     * the result for x. Magnitudes below 0.04045 are scaled linearly, for example 0.02 gives about
     * 0.001548, and larger ones use a power of 2.4.
     */
    override fun transform(value: Double): Double {
        val c = abs(value)
        return Math.copySign(
            if (c >= 0.04045) {
                (0.9478672985781991 * c + 0.05213270142180095).pow(2.4)
            } else {
                c * 0.07739938080495357
            },
            value
        )
    }

    companion object {
        @JvmStatic
        fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(responseCode)
            builder.setDebugMessage(debugMessage)
            return builder.build()
        }

        @JvmStatic
        fun getFromEnd(offset: Int, list: ArrayList<Any?>): Any? = list[list.size - offset]
        @JvmStatic
        fun concatStrings(a: String, b: String): String = a + b
        @JvmStatic
        fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
            builder.append(a)
            builder.append(b)
            builder.append(c)
            builder.append(d)
            return builder.toString()
        }
        @JvmStatic
        fun putAndCreateList(key: Int, map: HashMap<Int, ArrayList<Any?>>, list: ArrayList<Any?>, size: Int, element: String): ArrayList<String> {
            map[key] = list
            val result = ArrayList<String>(size)
            result.add(element)
            return result
        }
        @JvmStatic
        fun writeHeaderAndIterate(dest: Parcel, tag: Int, list: List<*>): Iterator<*> {
            dest.writeInt(tag)
            dest.writeInt(list.size)
            return list.iterator()
        }
        @JvmStatic
        fun singletonMap(value: Int?, key: String): Map<String, Int?> = mapOf(Pair(key, value))
        @JvmStatic
        fun logValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
            ValueLogger.log(a)
            ValueLogger.log(b)
            ValueLogger.log(c)
            ValueLogger.log(d)
            ValueLogger.log(e)
        }
        @JvmStatic
        fun writeIntPair(dest: Parcel, tag: Int, value: Int?) {
            dest.writeInt(tag)
            dest.writeInt(value!!)
        }
        @JvmStatic
        fun appendLists(builder: StringBuilder, a: List<*>, b: String, c: List<*>, d: String) {
            builder.append(a)
            builder.append(b)
            builder.append(c)
            builder.append(d)
        }
        @JvmStatic
        fun registerDefinition(definition: BeanDefinition<*>, module: ModuleRegistry) {
            module.register(DefinitionFactory(definition, 0))
        }
    }
}
