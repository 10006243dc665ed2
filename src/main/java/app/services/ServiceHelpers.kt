/*
 * Gathers unrelated helpers in a stateless class whose companion holds static utilities and whose
 * instance implements several callback interfaces. The companion covers class loader fallback,
 * coroutine exception dispatch, sorted anchor search, and bit-field accessors over a table that
 * packs five ints per slot. It also covers pair insertion and removal in flat arrays, location
 * priority checks and JSON format checks. The instance renders SVG resources to drawables, sends
 * the app set ID request over a hand-built binder parcel, writes byte buffers to files and
 * forwards Sentry logging to the Android log.
 */
package app.services

import android.graphics.drawable.PictureDrawable
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import androidx.compose.runtime.Composer
import arrays.EducationMapper
import bytes.ByteBufferFiles
import calls.ClientCall
import calls.CompletionSource
import clients.Checks
import clients.ServiceClient
import com.caverock.androidsvg.SVG
import com.google.android.gms.appset.zza
import com.google.android.gms.tasks.Task
import coroutinehandlers.HandlerRegistry
import drawables.DrawableResourceWrapper
import encoding.FileEncoder
import errors.ThrowableHelpers
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import jsonformat.JsonValueDecoder
import jsonformat.JsonValueEncoder
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import registry.ApiRegistry
import resources.LoadedResource
import serialization.ValueDecoder
import serialization.ValueEncoder
import slots.SlotAnchor
import tasks.TaskContinuation
import text.NumberParser
import transcoding.ConversionOptions
import transcoding.ResourceConverter

open class ServiceHelpers() : TaskContinuation, ILogger, ClientCall, FileEncoder, ResourceConverter {

    /**
     * Accepts a client but keeps nothing from it, so instances built either way behave the same.
     */
    constructor(client: AppSetIdClient) : this()

    companion object {
        @JvmField
        val instance = ServiceHelpers()

        // A non-null loader is returned unchanged; otherwise the thread's context loader is tried
        // first, then the system loader.
        fun resolveClassLoader(loader: ClassLoader?): ClassLoader? {
            var cloader = loader
            if (cloader == null) {
                cloader = Thread.currentThread().contextClassLoader
                if (cloader != null) return cloader
                cloader = ClassLoader.getSystemClassLoader()
            }
            return cloader
        }

        // Maps a type code to 0–3: code 0 stays 0, codes 1, 2 and 4 give 1, codes 3, 5 and 6 give
        // 2, and anything else gives 3. Negative codes, such as those from an arithmetic shift of
        // a word with the sign bit set, land in the 3 branch.
        fun toCategory(type: Int): Int {
            return when (type) {
                0 -> 0
                1, 2 -> 1
                4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        fun currentThreadId() = Thread.currentThread().id

        @Suppress("SameParameterValue")
        fun readIntProperty(defaultValue: Int, name: String): Int {
            var result = defaultValue

            val propertyName = "io.ktor.utils.io.$name"
            var property: String? = null
            try {
                property = System.getProperty(propertyName)
            } catch (_: SecurityException) {
            }

            if (property != null) result = NumberParser.parseIntOrNull(property) ?: result
            return result
        }

        // Each registered handler sees the exception first. A handler that throws has its failure
        // wrapped, with the original attached as suppressed, and reported to the thread's uncaught
        // handler, and the loop then moves on. Afterwards the original itself goes to the uncaught
        // handler.
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            val currentThread = Thread.currentThread()

            // Offer the exception to every registered handler
            for (handler in HandlerRegistry.handlers)
                try {
                    handler.handleException(context, exception)
                } catch (handlerException: Throwable) {
                    var throwableForHandler = exception

                    // A handler that rethrows the very same exception is reported as is, so the
                    // exception is never wrapped in or attached to itself.
                    if (throwableForHandler !== handlerException) {
                        throwableForHandler =
                            RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                        ThrowableHelpers.attachSuppressed(
                            throwableForHandler,
                            exception
                        )
                    }

                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwableForHandler)
                }

            // Attaching the coroutine context for diagnostics is best effort; any failure there is
            // swallowed so the final report still runs.
            try {
                ThrowableHelpers.attachSuppressed(
                    exception,
                    DiagnosticCoroutineContextException(context)
                )
            } catch (_: Throwable) {
            }

            // Last-ditch error handler -- throw to {@link Thread.uncaughtExceptionHandler}
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }

        // Extracts the 5-bit field that starts at fieldOffset. Example: flags 416 (binary
        // 110100000) with offset 5 gives 416 shr 5 = 13, and masking with 0x1f keeps 13.
        fun extractFieldBits(flags: Int, fieldOffset: Int) = (flags shr fieldOffset) and 0x1f

        /**
         * Invokes [action] as a composable lambda with [composer].
         */
        fun invokeComposable(
            composer: androidx.compose.runtime.c_2,
            action: Function2<*, *, *>?
        ) {
            // The cast is unchecked, so a lambda of another shape fails only when it is invoked,
            // while a null action fails right here.
            @Suppress("UNCHECKED_CAST")
            action as Function2<Composer, Int, Unit>

            action(composer, 1)
        }

        // The returned list is immutable; add or set throws UnsupportedOperationException.
        fun <T> singletonListOf(member: T): List<T> = Collections.singletonList(member)

        // Binary search over anchors sorted by effective offset, where a negative stored location
        // counts as location + size. It returns the index on a match, otherwise -(insertion point
        // + 1). Example: locations [2, 5, -3] with size 10 read as [2, 5, 7]; searching 6 ends
        // with lo = 2 and returns -3.
        fun binarySearchOffsets(list: ArrayList<SlotAnchor>, byOffset: Int, size: Int): Int {
            var lo = 0
            var hi = list.size - 1
            while (lo <= hi) {
                // ushr keeps the midpoint non-negative even when lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val midOffset =  list[mid].location
                val cmp = if (midOffset < 0) (midOffset + size).compareTo(byOffset) else midOffset.compareTo(byOffset)
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid // key found
                }
            }
            return -(lo + 1)  // key not found.
        }

        fun mixHash(hash: Int): Int {
            // The two multiplies run in Long and are truncated to Int, which gives the same low 32
            // bits as Int multiplication; between them comes a 15-bit left rotation.
            return ((hash * -862048943L).toInt().rotateLeft(15) * 461845907L).toInt()
        }

        // Only 100, 102, 104 and 105 pass, the same set priorityName accepts; any other value
        // fails Checks.checkArgument with the value in the message.
        fun checkPriority(value: Int) {
            val isPriorityOk = value == 100
                    || value == 102
                    || value == 104
                    || value == 105

            Checks.checkArgument(
                isPriorityOk,
                "priority %d must be a Priority.PRIORITY_* constant",
                value
            )
        }

        // Any value outside the four accepted priorities throws IllegalArgumentException with no
        // message.
        fun priorityName(value: Int): String {
            return when (value) {
                100 -> "HIGH_ACCURACY"
                102 -> "BALANCED_POWER_ACCURACY"
                104 -> "LOW_POWER"
                105 -> "PASSIVE"
                else -> throw IllegalArgumentException()
            }
        }

        // Each slot spans five ints starting at slotIndex * 5. Word 1 packs a 26-bit data offset
        // with flag bits 26 and up, word 2 holds the location, word 3 the node count and word 4
        // the key. This method tests bit 26.
        fun hasObjectFlag(slots: IntArray, slotIndex: Int): Boolean =
            (slots[(slotIndex * 5) + 1] and 0x4000000) != 0

        fun getNodeKey(slots: IntArray, slotIndex: Int): Int = slots[(slotIndex * 5) + 4]

        fun getNodeCount(slots: IntArray, slotIndex: Int): Int = slots[(slotIndex * 5) + 3]

        // getNodeEnd reads bits 28–31 of the same word as a type code, so this flag and bits 29
        // and 30 also change the end it computes.
        fun hasFlagBit28(slots: IntArray, slotIndex: Int): Boolean =
            (slots[(slotIndex * 5) + 1] and 0x10000000) != 0

        fun hasFlagBit29(slots: IntArray, slotIndex: Int): Boolean =
            (slots[(slotIndex * 5) + 1] and 0x20000000) != 0

        // Returns a new array two elements longer, with key at insertionIndex and value right
        // after it; the rest of the result is filled by the two EducationMapper copies.
        fun insertPair(key: Any?, value: Any?, array: Array<Any?>, insertionIndex: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            EducationMapper.copyRangeWithDefaults(array, 0, result, insertionIndex, 6)
            EducationMapper.copyRange(array, insertionIndex + 2, result, insertionIndex, array.size)
            result[insertionIndex] = key
            result[insertionIndex + 1] = value
            return result
        }

        // The result is two shorter than the input and is filled only by the copies around i; an
        // input with fewer than two elements fails at allocation with NegativeArraySizeException.
        fun removePair(i: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            EducationMapper.copyRangeWithDefaults(array, 0, result, i, 6)
            EducationMapper.copyRange(array, i, result, i + 2, array.size)
            return result
        }

        // Same as removePair for a single element; an empty input fails at allocation.
        fun removeSingle(i: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            EducationMapper.copyRangeWithDefaults(array, 0, result, i, 6)
            EducationMapper.copyRange(array, i, result, i + 1, array.size)
            return result
        }

        fun hasFlagBit30(slots: IntArray, slotIndex: Int): Boolean =
            (slots[(slotIndex * 5) + 1] and 0x40000000) != 0

        // Turns a search result into a position: a hit keeps its index, and a miss -(p + 1)
        // becomes p. Example: -3 gives 2.
        fun findInsertIndex(list: ArrayList<SlotAnchor>, byOffset: Int, size: Int): Int {
            val index = binarySearchOffsets(list,byOffset, size)
            return if (index < 0) -(index + 1) else index
        }

        fun getDataOffset(slots: IntArray, slotIndex: Int): Int {
            // The mask keeps the low 26 bits and drops the flags stored above them.
            return slots[(slotIndex * 5) + 1] and 0x3ffffff
        }

        fun getNodeLocation(slots: IntArray, slotIndex: Int): Int =
            slots[(slotIndex * 5) + 2]

        // Example: word 1 = 0x30000000 shifts to code 3, which toCategory maps to 2, and with key
        // 10 in word 4 the end is 12.
        fun getNodeEnd(slots: IntArray, slotIndex: Int): Int {
            val index = slotIndex * 5
            return slots[index + 4] + toCategory(slots[index + 1] shr 28)
        }

        fun setNodeCount(slotIndex: Int, value: Int, slots: IntArray) {
            androidx.compose.runtime.d_2.h(value >= 0)
            // Word 3 is the same int that getNodeCount reads back.
            slots[(slotIndex * 5) + 3] = value
        }

        fun setDataOffset(slotIndex: Int, value: Int, slots: IntArray) {
            androidx.compose.runtime.d_2.h(value >= 0 && value < 67108863)
            val slotOffset = (slotIndex * 5) + 1
            val current = slots[slotOffset]
            // Only the low 26 bits change, because the old word masked with 0xfc000000 keeps bits
            // 26–31. Example: word 0x14000005 with value 9 becomes 0x14000009.
            slots[slotOffset] = value or (current and 0xfc000000.toInt())
        }

        /**
         * Make sure [JsonEncoder] is used
         */
        fun requireJsonEncoder(encoder: ValueEncoder) {
            // The cast result is discarded; the call only makes error() throw
            // IllegalStateException when encoder is not a JsonValueEncoder.
            encoder as? JsonValueEncoder
                ?: error("This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        /*
         * Make sure [JsonDecoder] is used
         */
        fun requireJsonDecoder(decoder: ValueDecoder): JsonValueDecoder {
            // Returns the decoder already cast, so callers can use JSON-specific reads; any other
            // decoder makes error() throw IllegalStateException.
            return decoder as? JsonValueDecoder
                ?: error("This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }

        // A builder with f set is rejected before any change. Otherwise y runs and e is set, and
        // then a builder whose d is zero or less is swapped for the shared ListBuilder.h.
        fun buildReadOnlyList(builder: ListBuilder<*>): ListBuilder<*> {
            if (builder.f != null) throw IllegalStateException()
            builder.y()
            builder.e = true
            return if ((builder.d <= 0)) ListBuilder.h else builder
        }
    }

    /**
     * Expects the resource to hold an androidsvg SVG, and any other content fails the cast. The
     * SVG is rendered once into a Picture and returned in a new resource; options are not read.
     */
    override fun convert(toTranscode: LoadedResource, options: ConversionOptions): LoadedResource {
        val svg = toTranscode.get() as SVG
        val drawable = (PictureDrawable(svg.renderToPicture()))
        return DrawableResourceWrapper(drawable)
    }

    /**
     * Returns null whatever the task's outcome, so anything chained on this continuation receives
     * null.
     */
    override fun then(task: Task<*>): Any? {
        val clientKey = ApiRegistry.clientKey
        return null
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, source: Any?) {
        val serviceClient: ServiceClient = client as AppSetServiceClient
        val completionSource = source as CompletionSource
        val service = serviceClient.getConnectedService() as AppSetServiceProxy
        val request = zza(null, null)
        val callback = AppSetIdCallback(completionSource)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val marker = ParcelCodec.marker
        // Writing 1 marks that a non-null parcelable follows, the usual AIDL prefix for a
        // parcelable argument.
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled before
            // readException checks it.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Formats only when args are given, so a message containing % with no args is logged literally
     * instead of going through String.format.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        if (args.isEmpty())
            log(level, message, throwable)
        else
            log(level, String.format(message, *args), throwable)
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        // Every level goes to Log.wtf under the tag Sentry; level is not used.
        Log.wtf("Sentry", message, throwable)
    }

    /**
     * Reports true only when ByteBufferFiles returns without an IOException. An IOException yields
     * false and is logged at debug when that tag is loggable. Other exceptions, including a failed
     * ByteBuffer cast, propagate.
     */
    override fun encode(model: Any?, file: File?, options: ConversionOptions?): Boolean {
        var byteBuffer: ByteBuffer = model as ByteBuffer
        var success = false
        try {
            ByteBufferFiles.writeToFile(byteBuffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return success
    }

    /**
     * Reports every level, including null, as enabled.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        return true
    }

    /**
     * Uses the same formatting rule as the throwable overload, but prints at ASSERT priority
     * through Log.println rather than Log.wtf.
     */
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        if (args.isEmpty()) {
            Log.println(Log.ASSERT, "Sentry", message)
        } else {
            Log.println(Log.ASSERT, "Sentry", String.format(message, *args))
        }
    }
}
