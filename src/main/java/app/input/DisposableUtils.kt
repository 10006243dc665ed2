/*
 * Gathers unrelated helpers whose only shared state is the global cachedText. The executor helpers
 * run Sentry work inline on replay threads and submit it guarded everywhere else, and they stop an
 * executor with a bounded wait; a submit after shutdown is logged rather than thrown.
 * partialUtf8State walks a byte range and hands a truncated tail to incompleteStateAt, which
 * builds the pending state through incompleteStateOf. spOf and spOfInt pack values through
 * packTextUnit, and isUnspecifiedUnit later reads the upper bits they set. The rest check list
 * indexes, expand Kotlin types, find a NavController and adjust views, keys and fragment bindings.
 */
package app.input

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.WithHint
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.activity.FragmentBindingDelegate
import app.animation.VectorValue
import app.executor.GuardedTask
import app.json.CharTokens
import app.keys.KeyCodes
import app.koin.KoinAware
import app.koin.ScopeAware
import app.model.descriptors.TypeParameterModel
import app.model.kotlin.ResolvedType
import app.model.kotlin.TypeConstructorModel
import app.model.resolve.InlineTypes
import app.model.types.KotlinTypeModel
import app.model.types.SimpleTypeModel
import app.rx.disposable.Disposable2
import app.rx.disposable.DisposableHolder
import app.scope.ScopeOwner
import com.yandex.mapkit.search.Response
import app.segments.Segment
import app.segments.SegmentSentinel
import app.shape.PathBuilder
import com.google.android.gms.maps.MapsInitializer
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.typeUtil.getRepresentativeUpperBound
import org.koin.core.scope.Scope
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A process-wide mutable value with no locking around it.
 */
@JvmField
var cachedText: String? = null

/**
 * The Future from submit is dropped, so callers cannot wait on the task or cancel it.
 */
fun submitTask(service: ExecutorService, options: SentryOptions, taskName: String, task: Runnable) {
    val name = Thread.currentThread().name
    // Tasks coming from the replay thread itself run inline
    if (name.startsWith("SentryReplayIntegration")) {
        // Running here bypasses GuardedTask, so an exception from the task reaches the caller.
        task.run()
        return
    }
    // Any Throwable from submit, such as a rejection after shutdownExecutor, is logged at ERROR
    // and swallowed, and the task then never runs.
    try {
        service.submit(GuardedTask(task, options, taskName))
    } catch (e: Throwable) {
        options.logger.log(SentryLevel.ERROR, "Failed to submit task $taskName to executor", e)
    }
}

/**
 * The first of shortName, regionId or geopoint that is null returns null from the whole function
 * before the constructor runs. hasSubway is passed through unchecked.
 */
fun Response.toFilterCity(): FilterCity? {
    return FilterCity(
        name = shortName ?: return null,
        id = this@toFilterCity.regionId?.toInt() ?: return null,
        hasSubway = hasSubway,
        geoPoint = this@toFilterCity.geopoint?.let { DataGeoPoint(it.latitude, it.longitude) } ?: return null
    )
}

/**
 * Only the ten listed values get their own text. Every other byte, including 0 and 3, is reported
 * as "valid token".
 */
fun tokenDescription(token: Byte): String {
    return when (token.toInt()) {
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        127 -> "invalid token"
        else -> "valid token"
    }
}

/**
 * Passing false means the class's static initializer is not run. Only ClassNotFoundException maps
 * to null, so linkage errors still propagate, and a null loader means the bootstrap loader.
 */
fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, loader)
    } catch (e: ClassNotFoundException) {
        null
    }
}

/**
 * The receiver is not handed to viewBinder here; the returned delegate only holds the binder.
 */
fun <T> Fragment.viewBinding(viewBinder: (Fragment) -> T): FragmentBindingDelegate<T> {
    return FragmentBindingDelegate(viewBinder)
}

// Snaps values just outside [0, 1] onto the bound and stores NaN for the rest; returns 1 when the stored value is a number
fun storeUnitValue(value: Float, out: FloatArray, index: Int): Int {
    var result = value
    // Example: -5e-7 becomes 0 and returns 1, -0.01 becomes NaN and returns 0, and 1.0000005
    // becomes 1. A NaN input fails both comparisons, so it is stored as NaN and returns 0.
    if (result < 0f) {
        result = if (result >= -8.34465e-07f) 0f else Float.NaN
    } else if (result > 1f) {
        result = if (result <= 1.0000008f) 1f else Float.NaN
    }
    // out is written in every case, so index must lie inside out or an
    // ArrayIndexOutOfBoundsException is thrown.
    out[index] = result
    return if (!result.isNaN()) 1 else 0
}

/**
 * Valid indexes run from 0 until size, so on an empty list every index throws. Example: index 3 on
 * a three-element list throws.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range: fromIndex equal to toIndex is an accepted empty range, and toIndex may
 * equal size. Order is tested first, so (-1, -3) throws IllegalArgumentException rather than
 * IndexOutOfBoundsException.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * ScopeOwner is tested first when the receiver is both. Any other KoinAware is left unlinked
 * without an error.
 */
fun KoinAware.linkScopeTo(scope: Scope) {
    val ownScope = when (this) {
        is ScopeOwner -> this.scope
        is ScopeAware -> this.scope
        else -> null
    }
    ownScope?.linkTo(scope)
}

fun charToTokenClass(c: Char): Byte {
    // Characters from '~' upward all map to 0, which tokenDescription reports as a valid token.
    return if (c < '~') CharTokens.charToToken[c.code] else 0.toByte()
}

// Expands a type through type parameters and inline classes to the type that represents it; null when a classifier repeats
fun expandType(type: KotlinTypeModel, visited: HashSet<TypeConstructorModel>): KotlinTypeModel? {
    with(SimpleClassicTypeSystemContext) {
        val classifier = type.typeConstructor()
        // visited is shared by the whole recursion and never trimmed. A caller therefore needs a
        // fresh set for each top-level call, since a reused set makes an already seen classifier
        // return null at once.
        if (!visited.add(classifier)) {
            return null
        }
        val typeParameter = classifier.getTypeParameterClassifier()
        if (typeParameter != null) {
            if (typeParameter !is TypeParameterModel) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}")
            }
            val upperBound = typeParameter.getRepresentativeUpperBound()
            // A null from the recursive call propagates as null.
            val expandedUpperBound = expandType(upperBound, visited) ?: return null
            // Example: a nullable use T? whose bound is an inline class V over Int expands V to a
            // primitive, so V? is returned rather than Int?.
            val upperBoundIsPrimitiveOrInline = upperBound.typeConstructor().isInlineClass() ||
                upperBound is SimpleTypeModel && upperBound.isPrimitiveType()
            if (expandedUpperBound is SimpleTypeModel && expandedUpperBound.isPrimitiveType() &&
                type.isNullableType() && upperBoundIsPrimitiveOrInline
            ) {
                return upperBound.makeNullable()
            }
            // isMarkedNullable checks the use site's own mark. So T? over a non-null bound gets
            // nullability added back to the expanded bound.
            if (!expandedUpperBound.isNullableType() && type is SimpleTypeModel && type.isMarkedNullable()) {
                return expandedUpperBound.makeNullable()
            }
            return expandedUpperBound
        }
        // A classifier that is neither a type parameter nor an inline class is its own
        // representative.
        if (!classifier.isInlineClass()) {
            return type
        }
        if (type !is ResolvedType) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
        }
        val underlyingType = InlineTypes.underlyingTypeOf(type) ?: return null
        val expandedUnderlyingType = expandType(underlyingType, visited) ?: return null
        // Example: a nullable inline V? over String gives String?, while V? over Int stays V?
        // because the expansion is primitive.
        if (type.isNullableType()) {
            if (expandedUnderlyingType.isNullableType() ||
                expandedUnderlyingType is SimpleTypeModel && expandedUnderlyingType.isPrimitiveType()
            ) {
                return type
            }
            return expandedUnderlyingType.makeNullable()
        }
        return expandedUnderlyingType
    }
}

fun VectorValue.copyVector(): VectorValue {
    val copy = newVector()
    // The loop bound comes from the new vector's size, and elements 0 until that size are read
    // from the receiver.
    val size = copy.size
    for (i in 0 until size) {
        copy.setValue(getValue(i), i)
    }
    return copy
}

fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * For each fragment in the chain, the search checks the fragment itself if it is a
 * NavHostFragment, then its manager's primary navigation fragment, then its parent. At the top of
 * the chain it falls back to the view and then the dialog decor view of the fragment it was called
 * on, not of the topmost ancestor.
 */
public fun Fragment.findNavController(): NavController {
    var found: Fragment? = this
    while (found != null) {
        if (found is NavHostFragment) return found.navController

        // Check the primary navigation fragment of the parent manager
        found.parentFragmentManager.primaryNavigationFragment?.let {
            if (it is NavHostFragment) return it.navController
        }

        // Now check for the parent
        val parent = found.parentFragment
        if (parent != null) {
            found = parent
            continue
        }

        // Fall back to the fragment's own view
        val container = this.view
        if (container != null) {
            // Navigation.findNavController throws IllegalStateException itself when neither this
            // view nor any ancestor has a NavController set.
            return Navigation.findNavController(container)
        }

        // A dialog fragment without a view may still have the dialog window's decor view
        val dialog = (this as? DialogFragment)?.dialog
        val dialogContainer = dialog?.window?.decorView
        if (dialogContainer != null) {
            return Navigation.findNavController(dialogContainer)
        }

        // we haven't found the navcontroller
        break
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}

fun Caller<*>.parameterCount(): Int {
    return parameterTypes.size
}

fun keyOf(event: KeyEvent): Long {
    // Only the key code is used; the action and meta state are ignored.
    return KeyCodes.fromNativeCode(event.keyCode)
}

fun toSegment(value: Any?): Segment {
    // The sentinel is compared by identity. Any other value is cast, so null or a non-Segment
    // fails at the cast instead.
    if (value === SegmentSentinel.NO_SEGMENT) {
        throw IllegalStateException("Does not contain segment")
    }
    return value as Segment
}

// The unit type sits in the upper 32 bits of the packed value
fun spOf(value: Double): Long {
    // The Double is narrowed to Float first, dropping any precision Float cannot hold. 4294967296L
    // is 1 shl 32, so only bit 32 of the upper half is set.
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun spOfInt(value: Int): Long {
    // An Int larger than 2^24 in magnitude may round when it is converted to Float.
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun keyEventType(event: KeyEvent): Int {
    // Only ACTION_DOWN and ACTION_UP are mapped; any other action, such as ACTION_MULTIPLE, yields
    // 0.
    return when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

fun shutdownExecutor(service: ScheduledExecutorService, options: SentryOptions) {
    // The lock makes concurrent calls run one at a time. shutdown lets queued tasks finish for up
    // to shutdownTimeoutMillis, and shutdownNow interrupts whatever is still running after that.
    synchronized(service) {
        if (!service.isShutdown) {
            service.shutdown()
        }
        try {
            if (!service.awaitTermination(options.shutdownTimeoutMillis, TimeUnit.MILLISECONDS)) {
                service.shutdownNow()
            }
        } catch (e: InterruptedException) {
            // The interrupt flag is restored after forcing shutdown so callers can still see the
            // interrupt.
            service.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }
}

// State of an unfinished UTF-8 sequence from its first two bytes, or -1 when they cannot start one
fun incompleteStateOf(first: Int, second: Int): Int {
    // Example: a first byte of -10 fails first <= -12, so the result is -1 whatever the second
    // byte is.
    return if (first <= -12 && second <= -65) first xor (second shl 8) else -1
}

/**
 * index is one past the lead byte, and limit - index counts the bytes that follow it. Counts 0, 1
 * and 2 are handled and any other throws AssertionError. partialUtf8State passes at most 1 from
 * its three-byte path and at most 2 from its four-byte path.
 */
fun incompleteStateAt(index: Int, bytes: ByteArray, limit: Int): Int {
    val first = bytes[index - 1]
    return when (limit - index) {
        0 -> if (first > -12) -1 else first.toInt()
        1 -> incompleteStateOf(first.toInt(), bytes[index].toInt())
        2 -> {
            val second = bytes[index]
            val third = bytes[index + 1]
            // The state xors the first byte with the second shifted by 8 and the third shifted by
            // 16.
            if (first <= -12 && second <= -65 && third <= -65) {
                (second.toInt() shl 8) xor first.toInt() xor (third.toInt() shl 16)
            } else {
                -1
            }
        }
        else -> throw AssertionError()
    }
}

fun isSegmentSentinel(value: Any?): Boolean {
    // Uses the same identity test as toSegment.
    return value === SegmentSentinel.NO_SEGMENT
}

fun isUnspecifiedUnit(packed: Long): Boolean {
    // Tests only bits 32 to 39. Example: a value from spOf sets bit 32 and returns false, while 0L
    // returns true.
    return (packed and 0xff00000000L) == 0L
}

fun applyHintFromParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
    // The parent walk only runs when a connection exists and no hint is set yet. It stops at the
    // first ancestor that is not a View, such as the view root, and leaves the hint unset if no
    // WithHint ancestor is found.
    if (connection != null && info.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            if (parent is WithHint) {
                info.hintText = parent.hint
                return
            }
            parent = parent.parent
        }
    }
}

fun packTextUnit(value: Float, unitType: Long): Long {
    // The mask keeps only the Float bits, removing the sign extension from toLong so a negative
    // value's sign stays in bit 31. unitType is OR-ed on top, so it must have zero low bits or it
    // alters the value.
    return unitType or (value.toBits().toLong() and 0xffffffffL)
}

// Validates UTF-8 from start to limit: 0 when complete, -1 when malformed, otherwise the state of the unfinished sequence
fun partialUtf8State(start: Int, bytes: ByteArray, limit: Int): Int {
    var index = start
    // Skip the leading ASCII run
    while (index < limit && bytes[index] >= 0) {
        index++
    }
    // Each pass reads a lead byte, picks a path by its signed value and skips the whole sequence;
    // any failed check falls to the -1 below. Example: [65, -61, -87] with limit 3 skips 65, takes
    // the two-byte path at -61 where -87 passes, and returns 0, while [-61] alone returns -61.
    while (index < limit) {
        val next = index + 1
        val first = bytes[index].toInt()
        if (first >= 0) {
            index = next
            continue
        }
        if (first < -32) {
            if (next >= limit) {
                return first
            }
            // Leads of -64 and -63 fail this test and are rejected.
            if (first >= -62) {
                index += 2
                if (bytes[next] <= -65) {
                    continue
                }
            }
        } else if (first < -16) {
            // With fewer than two bytes after the lead, the tail is reported as an unfinished
            // state instead of as malformed.
            if (next >= limit - 1) {
                return incompleteStateAt(next, bytes, limit)
            }
            val thirdIndex = index + 2
            val second = bytes[next].toInt()
            // Beyond the general second-byte limit, a lead of -32 needs a second byte of at least
            // -96, and a lead of -19 needs one below -96.
            if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                index += 3
                if (bytes[thirdIndex] <= -65) {
                    continue
                }
            }
        } else {
            // Up to two trailing bytes after a four-byte lead go to incompleteStateAt.
            if (next >= limit - 2) {
                return incompleteStateAt(next, bytes, limit)
            }
            val thirdIndex = index + 2
            val second = bytes[next].toInt()
            // The shifted sum folds the lead and second byte into one test that must leave 0 after
            // shr 30. The third and fourth bytes get only the general limit.
            if (second <= -65 && ((second + 112) + (first shl 28)) shr 30 == 0) {
                val fourthIndex = index + 3
                if (bytes[thirdIndex] <= -65) {
                    index += 4
                    if (bytes[fourthIndex] <= -65) {
                        continue
                    }
                }
            }
        }
        return -1
    }
    // Reached when the range ends on a complete sequence, including when start is not below limit.
    return 0
}

/**
 * Lets callers write holder += disposable.
 */
operator fun DisposableHolder.plusAssign(disposable: Disposable2) {
    add(disposable)
}

fun TextView.setTextOrHide(value: CharSequence?) {
    // The text is set even when the view is then hidden.
    text = value
    // Null, empty and whitespace-only values use GONE, which also frees the view's layout space.
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

open class DisposableUtils {

    open fun initializeMaps(context: Context): Int {
        // Returns the status code that MapsInitializer.initialize reports for this context.
        return MapsInitializer.initialize(context)
    }

    // The base implementation always fails
    open fun applyToPath(path: PathBuilder, start: Float, end: Float) {
        throw NullPointerException()
    }
}
