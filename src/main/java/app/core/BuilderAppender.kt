/*
 * Implements many callback, factory and validator interfaces in one class. The integer variant
 * passed at construction picks the delegate in several overrides, so each instance fills only the
 * role its variant was built for. Most overrides are short forwards. The substantive ones are b,
 * which recomputes one anchor of a text selection, and read, which streams a JSON object into a
 * RolloutAssignment through its Builder. The companion object holds static helpers for arithmetic,
 * string building and parcel or writer output, and none of them touch instance state.
 */
package app.core

import android.os.Bundle
import android.os.Parcel
import android.util.JsonReader
import androidx.compose.foundation.text.selection.CrossStatus
import app.analytics.AnalyticsTracker
import app.components.ComponentContainer
import app.components.ComponentRegistrar
import app.config.AppConfigHolder
import app.drawing.DrawHost
import app.events.Event
import app.events.EventSource
import app.functions.Function2
import app.installations.Installations
import app.installations.InstallationsApi
import app.json.JsonArrayParser
import app.listeners.TaskCallbackAdapter
import app.results.ErrorState
import app.rollouts.ErrorReporter
import app.rollouts.RolloutAssignment
import app.scenario.SaveResumeScenario
import app.scenario.ScenarioCallback
import app.tasks.ApiV4UserZalneVia
import app.tasks.TaskHelper
import com.google.android.gms.internal.play_billing.l1_2
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.bm0
import com.yandex.mobile.ads.impl.c62
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.h03
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.nr0
import com.yandex.mobile.ads.impl.wl0
import io.sentry.H_2
import io.sentry.Q1_2
import io.sentry.f0_2
import io.sentry.i0_2
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService

// One class serving several callback roles; [variant] selects the behaviour where it differs.
class BuilderAppender(@JvmField val variant: Int) : ApiV4UserZalneVia, dq_2, bm0, Function2, ComponentRegistrar,
    EventSource.Listener, JsonArrayParser.ElementReader, SaveResumeScenario, HistogramFilter,
    androidx.compose.foundation.text.selection.c_2, ValueValidator<Any?>, f0_2.b_2, io.sentry.util.f_2.a_2 {

    /**
     * Variant 4 takes the wl0 array from k32.a, and every other variant falls through to nr0.a.
     */
    override fun a(): Array<wl0> {
        return when (variant) {
            4 -> k32.a()
            else -> nr0.a()
        }
    }

    override fun apply(o: Any?): Any? {
        val variant = this.variant
        // The cast runs before the variant check, so a non-Throwable argument throws
        // ClassCastException for every variant. Beyond that cast, the throwable is not read.
        o as Throwable
        // Variants 6 and 19 map any failure to an empty list, and all other variants map it to
        // ErrorState(0).
        return when (variant) {
            6 -> emptyList<Any?>()
            19 -> emptyList<Any?>()
            else -> ErrorState(0)
        }
    }

    /**
     * Starts from the selection stored in layout.b. When there is none, a new one comes from d_2.a
     * with the c_2.a_2.b.a setting. Otherwise only one anchor is recomputed through d_2.b, chosen
     * by layout.a.
     */
    override fun b(layout: androidx.compose.foundation.text.selection.h_2): androidx.compose.foundation.text.selection.b_2 {
        var selection = layout.b
        if (selection == null) {
            selection = androidx.compose.foundation.text.selection.d_2.a(
                layout,
                androidx.compose.foundation.text.selection.c_2.a_2.b.a
            )
        } else {
            val info = layout.c
            val isStartHandle = layout.a
            var end = selection.b
            var start = selection.a
            val adjusted: androidx.compose.foundation.text.selection.b_2.a_2
            val newEnd: androidx.compose.foundation.text.selection.b_2.a_2
            // When layout.a is true the start anchor is recomputed. The old start then moves into
            // end so the comparison below checks against it, while newEnd keeps the original end.
            if (isStartHandle) {
                adjusted = androidx.compose.foundation.text.selection.d_2.b(layout, info, start)
                newEnd = end
                end = start
                start = adjusted
            } else {
                adjusted = androidx.compose.foundation.text.selection.d_2.b(layout, info, end)
                newEnd = adjusted
            }
            // A new selection is built only when the recomputed anchor differs from the one it
            // replaces. Otherwise the existing selection object is returned as it was.
            if (adjusted != end) {
                // Because && binds tighter than ||, crossed is true on CROSSED, or on COLLAPSED
                // when start.b exceeds newEnd.b. For example, start.b 7 and newEnd.b 3 while
                // collapsed gives true.
                val crossed = layout.a() == CrossStatus.CROSSED ||
                        layout.a() == CrossStatus.COLLAPSED && start.b > newEnd.b
                // The rebuilt selection passes through d_2.e with the layout before it becomes the
                // result.
                selection = androidx.compose.foundation.text.selection.d_2.e(
                    androidx.compose.foundation.text.selection.b_2(start, newEnd, crossed),
                    layout
                )
            }
        }
        return selection
    }

    override fun onEvent(event: Event) {
    }

    /**
     * Fetches the Installations instance registered in AppConfigHolder, then hands one
     * TaskCallbackAdapter wrapping the callback to its id three times, through g, e and c in that
     * order.
     */
    override fun execute(callback: ScenarioCallback) {
        val lock = Installations.lock
        // The cast requires the registered InstallationsApi to be an Installations, and any other
        // implementation throws ClassCastException here.
        val id = (AppConfigHolder.getInstance().get(InstallationsApi::class.java) as Installations).id
        val adapter = TaskCallbackAdapter<Any?>(callback)
        id.g(adapter)
        id.e(adapter)
        // Any Throwable from c is caught and dropped, so execute returns normally in that case.
        // Throws from g or e still propagate.
        try {
            id.c(adapter)
        } catch (e: Throwable) {
        }
    }

    override fun e(): Any? {
        return Q1_2.a()
    }

    /**
     * Reads one JSON object into RolloutAssignment.Builder, and unknown keys are skipped. Whether
     * a missing top-level field is an error is left to build().
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        val builder = RolloutAssignment.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "parameterKey" -> {
                    // A JSON null here makes nextString throw IllegalStateException before the
                    // elvis is reached. A numeric value is accepted and returned as its text.
                    val value = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    builder.parameterKey = value
                }
                "templateVersion" -> builder.templateVersion = reader.nextLong()
                "rolloutVariant" -> {
                    // The nested object's ids may come in either order. endObject runs before the
                    // missing-field check, so the reader has already left the nested object if
                    // that check throws.
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Collects the absent ids as a space-prefixed suffix. If both are absent, the
                    // message reads "Missing required properties: rolloutId variantId".
                    var missing = if (rolloutId == null) " rolloutId" else ""
                    if (variantId == null) {
                        missing += " variantId"
                    }
                    if (missing.isNotEmpty()) {
                        throw IllegalStateException("Missing required properties:$missing")
                    }
                    // Both ids are non-null at this point because of the check above.
                    // ErrorReporter takes rolloutId first and variantId second.
                    builder.rolloutVariant = ErrorReporter(rolloutId, variantId)
                }
                "parameterValue" -> {
                    val value = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    builder.parameterValue = value
                }
                else -> reader.skipValue()
            }
        }
        // Closing the outer object positions the reader after it, for whatever element follows.
        reader.endObject()
        return builder.build()
    }

    /**
     * Variant 2 parses the bundle with c62.b, and all other variants use h03.a.
     */
    override fun fromBundle(bundle: Bundle): eq {
        return when (variant) {
            2 -> c62.b(bundle)
            else -> h03.a(bundle)
        }
    }

    /**
     * Variant 8 delegates to FirebaseSessionsRegistrar.b. Every other variant ignores the
     * container and returns the value held in ExecutorsRegistrar.c, cast to
     * ScheduledExecutorService.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (variant) {
            8 -> FirebaseSessionsRegistrar.b(container)
            else -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        }
    }

    override fun h(): Any? {
        return null
    }

    override fun isValid(o: Any?): Boolean {
        return JsonParsers.d(o)
    }

    override fun report(s: String): Boolean {
        return HistogramFilter.Companion.b(s)
    }

    /**
     * The argument must be a remoteconfig b_2 or the cast throws. Its contents are never read, and
     * the result is always TaskHelper.forResult(null).
     */
    override fun then(o: Any?): Task<*> {
        o as com.google.firebase.remoteconfig.internal.b_2
        return TaskHelper.forResult(null)
    }

    companion object {

        /**
         * Shifts by origin, scales, then adds offset. For example, value 10, origin 4, scale 2 and
         * offset 1 give 13.
         */
        @JvmStatic
        fun scaleAndShift(value: Float, origin: Float, scale: Float, offset: Float): Float {
            return (value - origin) * scale + offset
        }

        /**
         * Adds first and second to whatever l1_2.e returns for value, and Int overflow wraps.
         */
        @JvmStatic
        fun sumWithEncoded(value: Int, first: Int, second: Int): Int {
            return l1_2.e(value) + first + second
        }

        /**
         * Integer form of scaleAndShift, where multiplication overflow wraps silently. For
         * example, value 5, origin 2, scale 3 and offset 4 give 13.
         */
        @JvmStatic
        fun scaleAndShiftInt(value: Int, origin: Int, scale: Int, offset: Int): Int {
            return (value - origin) * scale + offset
        }

        /**
         * Adds the list's hashCode, which depends on its elements in order, to value and
         * multiplies the sum. Value 0, multiplier 31 and an empty list (hashCode 1) give 31.
         */
        @JvmStatic
        fun hashWithList(value: Int, multiplier: Int, list: List<*>): Int {
            return (list.hashCode() + value) * multiplier
        }

        /**
         * Appends the flag as true or false, then the suffix, and returns the builder's whole text
         * including any earlier content. The builder keeps the appended text.
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Appends reflection.b(type) and returns the builder's full contents, not just the
         * appended part.
         */
        @JvmStatic
        fun appendClassName(reflection: kotlin.jvm.internal.m_2, type: Class<*>, builder: StringBuilder): String {
            builder.append(reflection.b(type))
            return builder.toString()
        }

        /**
         * Puts a single dash between items and none at the ends. An empty array gives an empty
         * string, and a, b, c gives a-b-c.
         */
        @JvmStatic
        fun joinWithDash(sequences: Array<CharSequence>): String {
            val builder = StringBuilder()
            if (sequences.isNotEmpty()) {
                builder.append(sequences[0])
                for (i in 1 until sequences.size) {
                    builder.append("-")
                    builder.append(sequences[i])
                }
            }
            return builder.toString()
        }

        /**
         * The owner is reset first and update is applied after, in that fixed order.
         */
        @JvmStatic
        fun resetAndUpdate(params: DrawHost.Params, value: Long) {
            params.owner().reset()
            params.update(value)
        }

        /**
         * Writes the key and then 1 or 0 as two ints, and a reader must consume them in the same
         * order.
         */
        @JvmStatic
        fun writeFlag(parcel: Parcel, key: Int, value: Boolean) {
            parcel.writeInt(key)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * Joins prefix, type, middle and tracker into one string and passes it with name to h_2.h.
         */
        @JvmStatic
        fun checkMessage(prefix: String, type: Class<*>, middle: String, tracker: AnalyticsTracker, name: String) {
            kotlin.jvm.internal.h_2.h(StringBuilder(prefix).append(type).append(middle).append(tracker).toString(), name)
        }

        /**
         * Appends the four values in argument order and returns nothing, so the caller reads the
         * builder itself.
         */
        @JvmStatic
        fun appendFour(builder: StringBuilder, first: Int, second: String, third: Int, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        /**
         * The map lookup yields null both for an absent key and for a key mapped to null. The name
         * is written through writer.c before the value goes through writer.g with the logger.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeField(map: HashMap<String, Any?>, key: String, writer: i0_2, name: String, logger: H_2) {
            val value = map[key]
            writer.c(name)
            writer.g(logger, value)
        }
    }
}
