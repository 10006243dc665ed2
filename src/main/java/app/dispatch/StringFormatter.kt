/*
 * Bundles many single-method interfaces into one class, and the kind code picks the behaviour in
 * the methods that branch on it: apply, e, fromBundle and create. The other overrides ignore kind.
 * They build a solid-colour stub, validate a string or a non-empty list, parse a JSON thread
 * object, or delegate to another class. The companion holds unrelated static helpers for integer
 * scaling, string joining and map copying. A kind with no dedicated branch falls into each
 * method's else case.
 */
package app.dispatch

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.JsonReader
import company.salary.CompanySalaryData
import app.components.ComponentContainer
import app.components.ComponentRegistrar
import app.crash.ThreadInfo
import app.functions.MapFunction
import app.json.JsonArrayParser
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.core.Div2ImageStubProvider
import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.serialization.ParsingContext
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.dg1
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.ec0
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.f22
import com.yandex.mobile.ads.impl.iu_2
import com.yandex.mobile.ads.impl.lr0
import com.yandex.mobile.ads.impl.mv0
import com.yandex.mobile.ads.impl.o00
import com.yandex.mobile.ads.impl.qt0
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.z91
import io.sentry.DataCategory
import io.sentry.clientreport.DiscardReason
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData

/**
 * kind is fixed at construction. Each dispatching method compares it against its own set of codes,
 * so the same kind can mean different things in different methods.
 */
class StringFormatter(@JvmField val kind: Int) : 
    dq_2, mv0, qt0, z91, MapFunction,
    ComponentRegistrar, Div2ImageStubProvider, JsonArrayParser.ObjectParser, ValueValidator<Any?>, io.sentry.util.f_2.a_2, ListValidator<Any?> {
    
    companion object {
        @JvmStatic
        fun scaleWithOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
            // Multiplication happens before the truncating division. For example, value 10,
            // numerator 3, denominator 4 and offset 1 give 30/4 = 7, plus 1 = 8. A zero
            // denominator throws ArithmeticException.
            return (value * numerator) / denominator + offset
        }

        @JvmStatic
        fun scaleClamped(value: Int, numerator: Int, denominator: Int, offset: Int, min: Int): Int {
            val result = (value * numerator) / denominator + offset
            // The result is the same as scaleWithOffset, raised to min when it falls below it. For
            // example, 10*3/4+1 = 8 with min 12 returns 12.
            return kotlin.math.max(result, min)
        }

        @JvmStatic
        fun findTemplate(entity: String, magicReplacement: String, context: ParsingContext, templateId: String): EntityTemplate? {
            return context.getTemplates().get(templateId)
        }

        @JvmStatic
        fun concatWithChar(last: Char, first: String, second: String): String {
            // The trailing character comes first in the parameter list but is appended last: ('!',
            // "a", "b") gives "ab!".
            return first + second + last
        }

        @JvmStatic
        fun appendInt(messageId: Int, trace: String): String {
            return trace + messageId
        }

        @JvmStatic
        fun appendLongAndText(threadId: Long, sessionId: String, timestamp: StringBuilder): String {
            // The caller's builder is mutated and keeps the appended text. The returned string is
            // a snapshot of it at this point.
            timestamp.append(threadId).append(sessionId)
            return timestamp.toString()
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun concat4(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun copyUnmodifiable(map: HashMap<*, *>): Map<*, *> {
            // The map is copied into a fresh HashMap first, so later changes to the source map do
            // not show through the returned read-only view.
            return Collections.unmodifiableMap(HashMap(map))
        }
    }

    override fun a(text: String?): Any? {
        return f22.a(text)
    }

    override fun apply(input: Any?): Any? {
        // Kind 4 wraps its input in x80. Every other kind requires a Throwable, and a wrong input
        // type throws ClassCastException. It then returns a fixed fallback that ignores the error:
        // true, false, an empty string, a ConfirmationResponseData with true, or a
        // CompanySalaryData with 0 and an empty list.
        when (kind) {
            4 -> return x80(input as iu_2)
            7 -> { input as Throwable; return true }
            13 -> { input as Throwable; return ConfirmationResponseData(null, null, true) }
            14 -> { input as Throwable; return false }
            15 -> { input as Throwable; return "" }
            18 -> { input as Throwable; return "" }
            22 -> { input as Throwable; return CompanySalaryData(0, emptyList()) }
            else -> { input as Throwable; return "" }
        }
    }

    override fun e(): Any? {
        return if (kind == 23) {
            val r = io.sentry.util.j_2.a()
            // Eight random bytes are drawn. Byte 6 keeps only its low four bits and then has 0x40
            // set.
            val b = ByteArray(8).also { r.b(it); it[6] = ((it[6].toInt() and 0xF and 0xFF) or 0x40).toByte() }
            // The bytes are packed big-endian, so b[0] ends up in the top 8 bits. For example,
            // bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708.
            var a = 0L; for (i in 0..7) a = (a shl 8) or (b[i].toLong() and 0xFF)
            val id = CharArray(16)
            io.sentry.util.n_2.a(a, id)
            String(id)
        } else {
            // Every other kind builds one zero counter per pair of discard reason and data
            // category. The map's size is the product of the two enum sizes.
            val coll = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
            DiscardReason.values().forEach { reason ->
                DataCategory.values().forEach { category ->
                    coll[io.sentry.clientreport.c_2(reason.getReason(), category.getCategory())] = AtomicLong(0)
                }
            }
            // The read-only view blocks adding or removing keys. The AtomicLong values inside can
            // still be incremented.
            Collections.unmodifiableMap(coll)
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Unknown
        // keys are skipped whole with skipValue.
        var name: String? = null; var importance: Int? = null; var frames: List<Any>? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                "frames" -> frames = JsonArrayParser.parseList(reader, SalariesCacheKey(9)) ?: throw NullPointerException("Null frames")
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Every missing field is collected before failing. A missing name and frames give "Missing
        // required properties: name frames".
        var missing = ""
        if (name == null) missing += " name"
        if (importance == null) missing += " importance"
        if (frames == null) missing += " frames"
        if (missing.isEmpty()) {
            return ThreadInfo(name, importance!!, frames)
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    override fun fromBundle(args: android.os.Bundle): eq {
        // Kinds 0 and 1 each have a dedicated parser, and every other kind uses o00.
        return when (kind) {
            0 -> dg1.a(args)
            1 -> ec0.a(args)
            else -> o00.a(args)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        // Kind 8 builds the sessions component from the container. Any other kind ignores the
        // container and returns a value from ExecutorsRegistrar.b.
        return if (kind == 8) {
            FirebaseSessionsRegistrar.d(container)
        } else {
            ExecutorsRegistrar.b.get()
        }
    }

    override fun getImageStubDrawable(color: Int): android.graphics.drawable.Drawable {
        return ColorDrawable(color)
    }

    override fun isValid(value: Any?): Boolean {
        return JsonParsers.a(value as String?)
    }

    override fun a(wrapper: Any?, listener: lr0) {
        x80.a(wrapper as df_2, listener)
    }

    override fun isValid(list: List<Any?>): Boolean {
        // An empty list is invalid, and any list with at least one element passes, whatever the
        // elements are.
        return list.size >= 1
    }
}
