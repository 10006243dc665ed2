/*
 * Collects stateless helpers in the companion object and two CardViewImpl overrides on the
 * instance. The helpers cover task logging, IME text extraction, pointer velocity sampling,
 * duration formatting, line-boundary search, permission and app-op checks, packed offsets, canvas
 * creation, completing a task source from a Status, API model mapping, a least-squares polynomial
 * fit, a coroutine yield routine and recursive type equality. The helpers share no state, and each
 * one takes all its inputs as parameters. setRadius and updateCardPadding both work on the
 * RoundRectBackground that getCardState pulls from the delegate. setRadius always ends by calling
 * updateCardPadding, so the shadow insets follow the stored values.
 */
package app.captcha

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.inputmethod.ExtractedText
import androidx.cardview.widget.CardView
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiExceptions
import app.dispatch.StringFormatter
import app.geometry.Offset
import app.metrics2.EducationMapper
import app.push.storage.LazyValue
import app.shadow.CardViewDelegate
import app.shadow.RoundRectBackground
import app.shadow.ShadowDrawable
import app.util.timeout.Task2
import app.util.timeout.TaskQueue
import app.util.timeout.TaskRunner
import cardview.CardViewImpl
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.X_2
import common.Component
import compat.AppOpsCompat
import compat.AppOpsCompatApi29
import continuations.DispatchedContinuation
import eventloop.ThreadLocalEventLoop
import graphics.AndroidCanvas
import graphics.CanvasDefaults
import graphics.ImageBitmap
import graphics.ImageBitmaps
import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.types.checker.b_2
import jaldemex.KProperty
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import pointer.PointerChanges
import pointer.PointerInputChange
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Gender
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image
import tasks.TaskCompletionSource
import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker

class GenderMapper() : CardViewImpl, Component {
    companion object {
        /**
         * A nullable static slot for a shared GenderMapper. None of the methods here read or
         * assign it.
         */
        @JvmField
        var instance: GenderMapper? = null

        @JvmStatic
        fun logMessage(task: Task2, info: TaskQueue, prefix: String) {
            // Builds the line as the queue name, the prefix left-justified and padded to 22
            // characters, a colon, then the task name, and logs it at fine level.
            TaskRunner.logger.fine(info.name + " " + String.format("%-22s", prefix) + ": " + task.name)
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText =
            ExtractedText().apply {
                // Reports the whole text as the replaced span. A partialStartOffset of -1 marks a
                // full-text report, partialEndOffset is the text length, and the selection is
                // copied unchanged.
                text = value.text
                startOffset = 0
                partialEndOffset = value.text.length
                partialStartOffset = -1
                selectionStart = value.selection.start
                selectionEnd = value.selection.end
                // Text with no newline is flagged single-line. Text with one or more newlines gets
                // no flags at all.
                flags = if (!value.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }

        @JvmStatic
        fun updateVelocity(tracker: VelocityTracker, event: PointerInputChange) {
            // A fresh press clears both axis sample buffers and their indices, so samples from the
            // previous gesture cannot bend the new velocity.
            if (PointerChanges.changedToDown(event)) {
                EducationMapper.fill(tracker.xVelocityTracker.samples, null)
                tracker.xVelocityTracker.index = 0
                EducationMapper.fill(tracker.yVelocityTracker.samples, null)
                tracker.yVelocityTracker.index = 0
                tracker.lastMoveEventTimeStamp = 0L
            }

            // While the pointer is not lifting, batched historical positions are fed first in list
            // order, then the current position, so samples reach the trackers in time order. A
            // null historical list counts as empty.
            if (!PointerChanges.changedToUp(event)) {
                (event.historical ?: emptyList()).forEach { change ->
                    tracker.xVelocityTracker.a(Offset.getX(change.position), change.uptimeMillis)
                    tracker.yVelocityTracker.a(Offset.getY(change.position), change.uptimeMillis)
                }

                event.position.let { position ->
                    tracker.xVelocityTracker.a(Offset.getX(position), event.uptimeMillis)
                    tracker.yVelocityTracker.a(Offset.getY(position), event.uptimeMillis)
                }
            }

            // A pointer lifted more than 40 ms after the previous event starts tracking over.
            if (PointerChanges.changedToUp(event) && event.uptimeMillis - tracker.lastMoveEventTimeStamp > 40) {
                // For example, a last event at 1000 ms and a lift at 1050 ms give a gap of 50,
                // which is over 40, so both buffers are emptied. A lift at 1030 ms keeps the
                // samples.
                EducationMapper.fill(tracker.xVelocityTracker.samples, null)
                tracker.xVelocityTracker.index = 0
                EducationMapper.fill(tracker.yVelocityTracker.samples, null)
                tracker.yVelocityTracker.index = 0
                tracker.lastMoveEventTimeStamp = 0L
            }

            // This is set after the gap check, so the next event is always measured against this
            // one, even right after a reset zeroed it.
            tracker.lastMoveEventTimeStamp = event.uptimeMillis
        }

        @JvmStatic
        fun formatDuration(ns: Long): String {
            val text =
                when {
                    // The negative branches subtract half a unit before the division, which
                    // truncates toward zero. For example, -1_500 ns gives (-1_500 - 500) / 1_000 =
                    // -2 µs.
                    ns <= -999_500_000 ->
                        StringFormatter.appendLongAndText(((ns - 500_000_000) / 1_000_000_000), " s ", StringBuilder())

                    ns <= -999_500 ->
                        StringFormatter.appendLongAndText(((ns - 500_000) / 1_000_000), " ms", StringBuilder())

                    // Zero also lands here: (0 - 500) / 1_000 truncates to 0, giving "0 µs".
                    ns <= 0 ->
                        StringFormatter.appendLongAndText(((ns - 500) / 1_000), " \u00b5s", StringBuilder())

                    ns < 999_500 ->
                        StringFormatter.appendLongAndText(((ns + 500) / 1000), " \u00b5s", StringBuilder())

                    ns < 999_500_000 ->
                        StringFormatter.appendLongAndText(((ns + 500_000) / 1_000_000), " ms", StringBuilder())

                    else ->
                        StringFormatter.appendLongAndText(((ns + 500_000_000) / 1_000_000_000), " s ", StringBuilder())
                }

            // Right-aligns the result to at least six characters so log columns line up. Longer
            // text is not cut.
            return String.format("%6s", text)
        }

        @JvmStatic
        fun isSameCount(first: Int, second: Int) = first == second

        @JvmStatic
        fun isSameValue(first: Int, second: Int) = first == second

        @JvmStatic
        fun findLineStart(index: Int, text: String): Int {
            var i = index
            while (i > 0 && text[i - 1] != '\n') {
                i--
            }

            return i
        }

        @JvmStatic
        fun findLineEnd(index: Int, text: String): Int {
            var i = index
            while (i < text.length && text[i] != '\n') {
                i++
            }

            return i
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
        @JvmStatic
        fun checkAppOpPermission(context: Context, name: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            // The runtime permission is checked first for this process's own pid and uid. A denial
            // returns -1 before any app op is looked at.
            val permissionResult = context.checkPermission(name, pid, uid)

            if (permissionResult == PackageManager.PERMISSION_DENIED) return -1

            // When no app op maps to the permission, the runtime check alone decides, so the
            // result is granted.
            val op = AppOpsCompat.permissionToOp(name) ?: return 0

            // With no package name on the context, the first package registered for the uid is
            // used instead. A uid with no packages counts as denied.
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                packageName =
                    if (packageNames == null || packageNames.size <= 0) {
                        return -1
                    } else {
                        packageNames[0]
                    }
            }

            // uid was read from Process.myUid above, so the uid comparison holds, and the
            // package-name match alone picks the branch.
            val modeResult =
                if (Process.myUid() == uid &&
                    Objects.equals(context.packageName, packageName)
                ) {
                    // On Q and later, the op is checked first for the calling uid. Only if that is
                    // allowed is it checked again for this uid with the context's op package name,
                    // and the second result decides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val appOpsManager = AppOpsCompatApi29.getSystemService(context)
                        var mode =
                            AppOpsCompatApi29.checkOpNoThrow(
                                appOpsManager,
                                op,
                                Binder.getCallingUid(),
                                packageName,
                            )
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            mode =
                                AppOpsCompatApi29.checkOpNoThrow(
                                    appOpsManager,
                                    op,
                                    uid,
                                    AppOpsCompatApi29.getOpPackageName(
                                        context,
                                    ),
                                )
                        }
                        mode
                    } else {
                        // Before Q, the own-package case notes the op as a proxy op, using
                        // noteProxyOpNoThrow.
                        val appOpsManager =
                            AppOpsCompat.getSystemService(
                                context,
                                AppOpsManager::class.java,
                            )
                        AppOpsCompat.noteProxyOpNoThrow(appOpsManager, op, packageName)
                    }
                } else {
                    // A package name different from the context's also goes through
                    // noteProxyOpNoThrow, whatever the SDK level.
                    val appOpsManager =
                        AppOpsCompat.getSystemService(
                            context,
                            AppOpsManager::class.java,
                        )
                    AppOpsCompat.noteProxyOpNoThrow(appOpsManager, op, packageName)
                }

            // Every mode other than MODE_ALLOWED maps to -2, including ignored, errored and
            // default.
            return if (modeResult == AppOpsManager.MODE_ALLOWED) {
                0
            } else {
                -2
            }
        }

        @JvmStatic
        fun getCardState(delegate: CardViewDelegate) =
            (delegate as CardView.a).a as RoundRectBackground

        @JvmStatic
        fun packInts(first: Int, second: Int): Long =
            second.toLong().and(0xffff_ffffL).or(first.toLong().shl(32))

        @JvmStatic
        fun roundOffset(offset: Long): Long {
            val x = Math.round(Offset.getX(offset))
            return Math.round(Offset.getY(offset)).toLong().and(0xffff_ffffL).or(x.toLong().shl(32))
        }

        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha != 1.0F) {
                modifier.graphicsLayer(alpha = alpha, clip = true)
            } else {
                modifier
            }

        @JvmStatic
        fun createCanvas(image: ImageBitmap): AndroidCanvas {
            val emptyCanvas = CanvasDefaults.emptyCanvas
            val canvas = AndroidCanvas()
            // The Android Canvas draws into the Android bitmap obtained from image, so drawing on
            // the returned canvas changes that bitmap.
            canvas.internalCanvas = Canvas(ImageBitmaps.asAndroidBitmap(image))
            return canvas
        }

        @JvmStatic
        fun invokeBlock(
            blockCaller: LazyValue,
            property: KProperty<*>,
        ): Any? = blockCaller.invoke()

        @JvmStatic
        fun completeWithStatus(
            status: Status,
            item: Any?,
            tcs: TaskCompletionSource<Any?>,
        ) {
            // A b value of zero or below completes tcs with item. Anything higher fails tcs with
            // an exception built from the status. Only one of the two setters runs per call.
            if (status.b <= 0) {
                tcs.setResult(item)
            } else {
                tcs.setException(ApiExceptions.fromStatus(status))
            }
        }

        @JvmStatic
        fun toMetroStation(station: ApiV4SubwayStation): DataMetroStation =
            DataMetroStation(
                station.id,
                station.name,
                station.subwayLine?.let { line ->
                    DataMetroBranch(
                        line.id,
                        line.name,
                        line.color,
                    )
                } ?: DataMetroBranch(0),
            )

        @JvmStatic
        fun toResumeSpecialization(specialization: ApiV4ResumeSpecialization): ResumeSpecialization? {
            val name = specialization.name
            if (name != null) {
                return ResumeSpecialization(
                    specialization.id,
                    name,
                    specialization.tree,
                )
            } else {
                return null
            }
        }

        @JvmStatic
        fun toImage(image: ApiV4Image): Image =
            Image(
                image.urlOriginal,
                image.urlSmall,
                image.urlMedium,
            )

        @JvmStatic
        fun toApiSpecialization(specialization: ResumeSpecialization): ApiV4ResumeSpecialization =
            ApiV4ResumeSpecialization(specialization.id, specialization.name, specialization.tree)

        /**
         * Maps by constant name, so a name that ApiV4Gender lacks makes valueOf throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun toApiGender(gender: DataGender): ApiV4Gender = ApiV4Gender.valueOf(gender.name)

        // Returns the last value reachable from this toward other with the given step.
        @JvmStatic
        fun Int.alignToStep(
            other: Int,
            step: Int,
        ): Int {
            return when {
                (step > 0) -> {
                    // Kotlin's mod stays non-negative for a positive divisor, so negative bounds
                    // work too. For example, 0.alignToStep(10, 3) gives 10 - (1 - 0).mod(3) = 9,
                    // the largest value up to 10 that steps of 3 reach from 0. When this is not
                    // below other, other is returned.
                    if (this < other) other - (other.mod(step) - this.mod(step)).mod(step) else other
                }

                (step < 0) -> {
                    // This is the mirror for descending steps. For example, 10.alignToStep(0, -3)
                    // gives 0 + (1 - 0).mod(3) = 1, the last value of 10, 7, 4, 1 that is not
                    // below 0.
                    if (this > other) other + (this.mod(-step) - other.mod(-step)).mod(-step) else other
                }

                else -> {
                    throw IllegalArgumentException("Step is zero.")
                }
            }
        }

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun dotProduct(x: FloatArray, y: FloatArray): Float {
            var result = 0.0f
            for (i in 0 until x.size) {
                result += x[i] * y[i]
            }
            return result
        }

        // Least-squares polynomial fit of degree at most 2 through the given points.
        @JvmStatic
        fun fitPolynomial(
            xs: FloatArray,
            ys: FloatArray,
            numberOfPoints: Int,
            outputCoefficients: FloatArray,
        ) {
            if (numberOfPoints == 0) {
                X_2.S("At least one point must be provided")
            }

            // One point gives one coefficient, a constant. Two points give a line, and three or
            // more give a quadratic. outputCoefficients must hold dimension entries, with index i
            // holding the coefficient of x to the power i.
            val dimension = minOf(2, numberOfPoints - 1) + 1
            // Row j of aT holds xs raised to the power j.
            val aT = Array(dimension) { FloatArray(numberOfPoints) }
            for (index in 0 until numberOfPoints) {
                aT[0][index] = 1.0f
                for (j in 1 until dimension) {
                    aT[j][index] = xs[index] * aT[j - 1][index]
                }
            }

            val q: Array<FloatArray> = Array(dimension) { FloatArray(numberOfPoints) }
            val r: Array<FloatArray> = Array(dimension) { FloatArray(dimension) }

            // Orthonormalize the rows of aT with Gram-Schmidt.
            for (i in 0 until dimension) {
                // Step 1: copy row i from aT to row i of q, such that we can do operations on it in place.
                System.arraycopy(aT[i], 0, q[i], 0, numberOfPoints)
                // Step 2: subtract the projection of row i of q on every row j that we already calculated.
                for (j in 0 until i) {
                    // The rows of q before i are already unit length, so this dot product is the
                    // projection coefficient onto row j.
                    val dp = dotProduct(q[i], q[j])
                    for (s in 0 until numberOfPoints) {
                        q[i][s] -= dp * q[j][s]
                    }
                }
                // Step 3: normalize row i of q.
                var norm = sqrt(dotProduct(q[i], q[i]))
                // Avoid precision furball when everything is zero.
                if (norm < 1e-6f) {
                    norm = 1e-6f
                }
                val invNorm = 1.0f / norm
                for (j in 0 until numberOfPoints) {
                    q[i][j] *= invNorm
                }
                // Step 4: fill row i of the upper-triangular matrix r.
                for (j in 0 until dimension) {
                    // r[i][j] is row i of q dotted with row j of aT. The entries below the
                    // diagonal are zero, so the matrix whose columns are aT's rows equals the same
                    // for q times r.
                    r[i][j] = if (j < i) 0.0f else dotProduct(q[i], aT[j])
                }
            }
            // Solve r * x = q * ys by back substitution and store the solution in outputCoefficients.
            for (i in dimension - 1 downTo 0) {
                // Because q's rows are orthonormal, this projects ys onto the fit basis. Back
                // substitution runs from the highest power down because r is upper triangular.
                var qy = dotProduct(q[i], ys)
                for (j in dimension - 1 downTo i + 1) {
                    qy -= r[i][j] * outputCoefficients[j]
                }
                outputCoefficients[i] = qy / r[i][i]
            }
        }

        // Lets other coroutines run: re-dispatches the continuation, or runs queued unconfined tasks first.
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun resumeWithEventLoop(impl: ContinuationImpl): Any? {
            val context = impl.context
            // Throws CancellationException if the job is already cancelled, before anything is
            // dispatched.
            context.ensureActive()
            val dispatched = impl.intercepted() as? DispatchedContinuation<*>
            val finalResult1: Any?
            if (dispatched == null) {
                // With no DispatchedContinuation there is no dispatcher to yield to, so the caller
                // simply continues.
                finalResult1 = Unit
            } else {
                val dispatcher = dispatched.dispatcher
                // A dispatcher that needs dispatch gets the continuation queued with Unit as the
                // resume value, and the call suspends.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatched._state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    finalResult1 = COROUTINE_SUSPENDED
                } else {
                    // The YieldContext marker goes into dispatchYield. A dispatcher that sets
                    // dispatcherWasUnconfined is handled by this thread's event loop below.
                    val marker = YieldContext()
                    val yieldContext = context + marker
                    dispatched._state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(yieldContext, dispatched)
                    if (marker.dispatcherWasUnconfined) {
                        val unconfinedEventLoop = ThreadLocalEventLoop.getEventLoop()
                        val queue = unconfinedEventLoop.unconfinedQueue
                        // A missing or empty unconfined queue means nothing else is waiting, so
                        // the call returns Unit without suspending.
                        if (queue != null && !queue.isEmpty()) {
                            // If an unconfined loop is already running on this thread, the
                            // continuation joins its queue and the call suspends.
                            if (unconfinedEventLoop.isUnconfinedLoopActive()) {
                                dispatched._state = Unit
                                dispatched.resumeMode = 1
                                unconfinedEventLoop.dispatchUnconfined(dispatched)
                                finalResult1 = COROUTINE_SUSPENDED
                            } else {
                                // Otherwise this call becomes the loop: it runs the continuation
                                // and then drains the queue. The use count is raised while it
                                // drains, and the decrement in finally keeps the count balanced if
                                // something throws.
                                unconfinedEventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (unconfinedEventLoop.processUnconfinedEvent()) {
                                        continue
                                    }
                                } catch (e: Throwable) {
                                    dispatched.handleFatalException(e, null)
                                } finally {
                                    unconfinedEventLoop.decrementUseCount(true)
                                }
                                finalResult1 = Unit
                            }
                        } else {
                            finalResult1 = Unit
                        }
                    } else {
                        // Any other dispatcher has already taken the continuation in
                        // dispatchYield, so the call suspends.
                        finalResult1 = COROUTINE_SUSPENDED
                    }
                }
            }
            // Only COROUTINE_SUSPENDED passes through unchanged. Every other path collapses to
            // Unit.
            return if (finalResult1 != COROUTINE_SUSPENDED) {
                Unit
            } else {
                finalResult1
            }
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
            hypot(x2 - x1, y2 - y1)

        @JvmStatic
        fun areEqualSimpleTypes(typeContext: b_2, first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
            // Four checks through typeContext must agree for both types before any argument
            // comparison happens.
            if (typeContext.B(first) == typeContext.B(second) &&
                typeContext.x(first) == typeContext.x(second) &&
                (typeContext.k0(first) == null) == (typeContext.k0(second) == null) &&
                typeContext.h(typeContext.S(first), typeContext.S(second))
            ) {
                // A positive G check ends the comparison early as equal.
                if (typeContext.G(first, second)) {
                    return true
                }
                // The bound is taken from first alone; the first condition above already made it
                // equal for second.
                val count = typeContext.B(first)
                for (index in 0 until count) {
                    val firstArgument = typeContext.b(first, index)
                    val secondArgument = typeContext.b(second, index)
                    // Argument pairs must agree on r. Where r is false, they must also agree on f
                    // and compare equal through areEqualTypes, which recurses back into this
                    // method.
                    if (typeContext.r(firstArgument) != typeContext.r(secondArgument)) {
                        return false
                    }
                    if (!typeContext.r(firstArgument)) {
                        if (typeContext.f(firstArgument) != typeContext.f(secondArgument)) {
                            return false
                        }
                        if (!areEqualTypes(typeContext, typeContext.R(firstArgument), typeContext.R(secondArgument))) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun areEqualTypes(typeContext: b_2, first: KotlinTypeMarker, second: KotlinTypeMarker): Boolean {
            // Identical references match at once, without any conversion.
            if (first === second) {
                return true
            }
            val firstSimple = typeContext.e(first)
            val secondSimple = typeContext.e(second)
            if (firstSimple != null && secondSimple != null) {
                return areEqualSimpleTypes(typeContext, firstSimple, secondSimple)
            }
            val firstFlexible = typeContext.e0(first)
            val secondFlexible = typeContext.e0(second)
            if (firstFlexible != null && secondFlexible != null) {
                // Both types must convert through e0. The results of M must match, and so must the
                // results of N.
                return areEqualSimpleTypes(typeContext, typeContext.M(firstFlexible), typeContext.M(secondFlexible)) &&
                    areEqualSimpleTypes(typeContext, typeContext.N(firstFlexible), typeContext.N(secondFlexible))
            }
            // A pair where only one side converts through e or e0, or where neither does, is
            // unequal.
            return false
        }
    }

    override fun setRadius(delegate: CardViewDelegate, radius: Float) {
        val state = getCardState(delegate)
        (delegate as CardView.a).apply {
            val prevUseCompatPadding = cardView.useCompatPadding
            val prevPreventCornerOverlap = cardView.preventCornerOverlap
            // The radius is stored in the state's padding field along with the card's current
            // compat-padding and corner-overlap flags. Bounds are updated and a redraw requested
            // only when one of the three differs.
            if (radius != state.padding ||
                state.useCompatPadding != prevUseCompatPadding ||
                state.preventCornerOverlap != prevPreventCornerOverlap
            ) {
                state.padding = radius
                state.useCompatPadding = prevUseCompatPadding
                state.preventCornerOverlap = prevPreventCornerOverlap
                state.updateBounds(null)
                state.invalidateSelf()
            }
            // This runs even when nothing changed, so the shadow insets always follow the card's
            // current useCompatPadding.
            updateCardPadding(delegate)
        }
    }

    override fun updateCardPadding(delegate: CardViewDelegate) {
        val holder = delegate as CardView.a
        // Without compat padding, the shadow inset is zero on all four sides.
        if (!holder.cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val state = getCardState(delegate)
        val vOffset = state.padding
        val hOffset = state.radius
        val addPadding = holder.cardView.preventCornerOverlap
        // Left and right use computeShadowOffset, top and bottom the scaled variant, both fed
        // state.padding and state.radius. Each is rounded up to whole pixels, so 2.1 becomes 3.
        val leftPadding = ceil(ShadowDrawable.computeShadowOffset(vOffset, hOffset, addPadding).toDouble()).toInt()
        val topPadding = ceil(ShadowDrawable.computeScaledShadowOffset(vOffset, hOffset, addPadding).toDouble()).toInt()

        // Opposite sides get the same inset, so the content stays centered inside the shadow.
        holder.setShadowPadding(leftPadding, topPadding, leftPadding, topPadding)
    }

    constructor(i: Int) : this() {

    }
}
