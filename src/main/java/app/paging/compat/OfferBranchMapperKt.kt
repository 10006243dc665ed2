/*
 * Collects unrelated top-level helpers. It covers rethrowing, clamping and binary searches over
 * sorted ParagraphInfo lists, and builds kotlinx.serialization error messages that are always
 * thrown. It also finds a view's Window reflectively and decides whether Sentry should initialize,
 * whether a paging hint changed enough, and what a class's JVM signature is. Last, it maps branch
 * trees between the domain and API models in both directions. No state is shared between the
 * functions; the only call chain is that forEachRangeBefore starts from the index found by
 * findLastIndexThat.
 */
package app.paging.compat

import app.base.ContextDescriptor
import app.base.SerialDescriptor
import app.builtins.JavaClassMap
import app.descriptor.ClassDescriptor
import app.descriptor.DescriptorNode
import app.descriptors.Sink
import app.jvm.JvmClassName
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import app.sentry.ModuleVersionDetector
import app.serial.WrappedDescriptor
import app.signature.TypeSignatureMapper
import app.text.paragraph.ParagraphInfo
import app.text.paragraph.TextRange
import app.util.LazyHolder
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches
import jaldemex.KClassRef
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.paging.LoadType
import androidx.paging.O_2
import io.ktor.utils.io.ExceptionUtilsJvmKt
import io.sentry.I0_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.WindowSpy
import io.sentry.util.i_2
import kotlin.collections.builders.SetBuilder
import kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import java.lang.reflect.Field
import java.util.Collections
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.Window

/**
 * Never returns normally. If ExceptionUtilsJvmKt.b throws or returns null, the original throwable
 * is rethrown; otherwise whatever it returned is thrown instead.
 */
fun unwrapThrowable(th: Throwable) {
    var copy: Throwable?
    try {
        copy = ExceptionUtilsJvmKt.b(th, th)
    } catch (ignored: Throwable) {
        copy = null
    }
    if (copy == null) {
        copy = th
    }
    throw copy
}

/**
 * Calls f() on the backing object first, then returns the same builder only when the backing's j
 * is positive; otherwise it returns the shared SetBuilder.c, so callers must not assume the
 * argument comes back.
 */
fun trimSetBuilder(setBuilder: SetBuilder<*>): SetBuilder<*> {
    val backing = setBuilder.b
    backing.f()
    return if (backing.j > 0) setBuilder else SetBuilder.c
}

/**
 * The lower bound is checked first, so clampFloat(5f, 0f, 3f) gives 3f and clampFloat(-1f, 0f, 3f)
 * gives 0f; a NaN input fails both comparisons and is returned as is.
 */
fun clampFloat(i: Float, minimumValue: Float, maximumValue: Float): Float {
    if (i < minimumValue) {
        return minimumValue
    }
    return if (i > maximumValue) maximumValue else i
}

/**
 * Same order as clampFloat: if minimumValue exceeds maximumValue, inputs below the minimum return
 * the minimum and all others return the maximum.
 */
fun clampInt(i: Int, minimumValue: Int, maximumValue: Int): Int {
    if (i < minimumValue) {
        return minimumValue
    }
    return if (i > maximumValue) maximumValue else i
}

/**
 * Binary search over paragraphs sorted by half-open character ranges [startIndex, endIndex). It
 * returns the index of the paragraph containing offset i, or -(insertionPoint + 1) when none does.
 * For example, with ranges [0,5) and [5,9) and i = 6, mid 0 has end 5 ≤ 6, so low becomes 1, and
 * mid 1 contains 6, so the result is 1. An empty list gives -1.
 */
fun findLastIndexThat(i: Int, list: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var lastIndex = list.size - 1
    while (low <= lastIndex) {
        val mid = (low + lastIndex) ushr 1
        val paragraphInfo = list[mid]
        if (paragraphInfo.startIndex > i) {
            lastIndex = mid - 1
        } else if (paragraphInfo.endIndex <= i) {
            low = mid + 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * Same search as findLastIndexThat, but over half-open line ranges [startLineIndex, endLineIndex),
 * so it maps a line number to the paragraph that holds it.
 */
fun indexWhereRangeEndExceeds(i: Int, list: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var lastIndex = list.size - 1
    while (low <= lastIndex) {
        val mid = (low + lastIndex) ushr 1
        val paragraphInfo = list[mid]
        if (paragraphInfo.startLineIndex > i) {
            lastIndex = mid - 1
        } else if (paragraphInfo.endLineIndex <= i) {
            low = mid + 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * Searches half-open vertical bands [top, bottom). A fraction at or below 0 maps to the first
 * paragraph, and one at or past the last bottom maps to the last paragraph. A value falling in a
 * gap between bands yields a negative insertion result. With an empty list, only fraction ≤ 0
 * avoids list.last().
 */
fun indexOfRangeContainingFraction(list: ArrayList<ParagraphInfo>, fraction: Float): Int {
    if (fraction <= 0.0f) {
        return 0
    }
    val paragraphInfo = list.last()
    if (fraction >= paragraphInfo.bottom) {
        return list.lastIndex
    }
    var low = 0
    var lastIndex = list.size - 1
    while (low <= lastIndex) {
        val mid = (low + lastIndex) ushr 1
        val paragraphInfo2 = list[mid]
        if (paragraphInfo2.top > fraction) {
            lastIndex = mid - 1
        } else if (paragraphInfo2.bottom <= fraction) {
            low = mid + 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * Visits paragraphs from the one containing the range's min offset up to, but not including, the
 * first paragraph starting at or after its max offset. The start offset is expected to lie inside
 * a paragraph, because the search result is used directly as the index.
 */
fun forEachRangeBefore(arrayList: ArrayList<ParagraphInfo>, j: Long, function1: (ParagraphInfo) -> Unit) {
    var i = findLastIndexThat(TextRange.getMin(j), arrayList)
    val size = arrayList.size
    while (i < size) {
        val paragraphInfo = arrayList[i]
        if (paragraphInfo.startIndex >= TextRange.getMax(j)) {
            return
        }
        // Empty paragraphs, where start equals end, are skipped and not passed to the callback.
        if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
            function1(paragraphInfo)
        }
        i++
    }
}

/**
 * Unwraps WrappedDescriptor layers recursively until a ContextDescriptor supplies its kClass; any
 * other descriptor kind, at any depth, yields null.
 */
fun findSerialClass(serialDescriptor: SerialDescriptor): KClassRef? {
    if (serialDescriptor is ContextDescriptor) {
        return serialDescriptor.kClass
    }
    if (serialDescriptor is WrappedDescriptor) {
        return findSerialClass(serialDescriptor.original)
    }
    return null
}

/**
 * Both WindowSpy holders are resolved lazily and cast to Class and Field. The lookup returns null
 * unless that class exists and the root view is an instance of it, and also when the field is
 * absent. Otherwise the field is read reflectively from the root view.
 */
fun findWindowOf(view: View): Window? {
    val windowClassHolder = WindowSpy.a
    val rootView = view.rootView
    val value = (WindowSpy.a as LazyHolder<*>).value as Class<*>?
    if (value == null || !value.isInstance(rootView)) {
        return null
    }
    val field = (WindowSpy.b as LazyHolder<*>).value as Field? ?: return null
    return field.get(rootView) as Window
}

fun throwInvalidApplier() {
    throw IllegalStateException("Invalid applier")
}

fun isRootNode(node: DescriptorNode<*>): Boolean {
    return node.parent == null
}

fun currentResources(composer: androidx.compose.runtime.b_2): Resources {
    // The value of this first composition-local read is discarded; only the context read next
    // supplies the resources.
    composer.z(AndroidCompositionLocals_androidKt.a)
    return (composer.z(AndroidCompositionLocals_androidKt.b) as Context).resources
}

fun singletonSet(obj: Any?): Set<Any?> {
    val singleton = Collections.singleton(obj)
    return singleton
}

/**
 * Before any checks, a non-Android run whose version detector is an I0_2 gets a
 * ModuleVersionDetector installed, mutating the passed options. A positive k() on the detector
 * logs and throws. Otherwise, disabled options, no current options or force-init all return true.
 * Failing those, the call succeeds only if the current priority ordinal is not above the new one:
 * current 1 with new 2 gives true, while current 2 with new 1 gives false.
 */
fun shouldInitializeSentry(currentOptions: SentryOptions?, options: SentryOptions, enabled: Boolean): Boolean {
    var shouldInit = false
    val isAndroid = i_2.a
    if (!isAndroid && options.getVersionDetector() is I0_2) {
        options.setVersionDetector(ModuleVersionDetector(options))
    }
    if (options.getVersionDetector().k()) {
        options.getLogger().g(SentryLevel.ERROR, "Not initializing Sentry because mixed SDK versions have been detected.")
        throw IllegalStateException("Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See " + (if (isAndroid) "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions" else "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions") + " for more details.")
    } else if (!enabled) {
        return true
    }
    if (currentOptions == null || options.isForceInit()) {
        return true
    }
    if (currentOptions.getInitPriority().ordinal <= options.getInitPriority().ordinal) {
        shouldInit = true
    }
    return shouldInit
}

/**
 * A missing previous hint always counts. A switch from the b_2 subtype to a_2 counts, and the
 * reverse switch never does. Otherwise the call counts when c or d differ, or when
 * previous.a(type) exceeds hint.a(type). With equal c and d, previous 5 and new 3 gives true,
 * while previous 3 and new 5 gives false.
 */
fun isHintChangeSignificant(hint: O_2, previous: O_2?, type: LoadType): Boolean {
    if (previous == null) {
        return true
    }
    if (previous is O_2.b_2 && hint is O_2.a_2) {
        return true
    }
    if (hint is O_2.b_2 && previous is O_2.a_2) {
        return false
    }
    return hint.c != previous.c || hint.d != previous.d || previous.a(type) > hint.a(type)
}

/**
 * Uses the Java class mapped from the descriptor's fully qualified name when JavaClassMap knows
 * one, and otherwise computes the internal name from the descriptor; then j_2.f combines it with
 * name.
 */
fun getJvmSignature(classDescriptor: ClassDescriptor, name: String?): String {
    val prefix = JavaClassMap.prefix
    val fqName = DescriptorUtilsKt.g(classDescriptor).i()
    val classId = JavaClassMap.mapKotlinToJava(fqName)
    val internalName: String
    if (classId != null) {
        internalName = JvmClassName.byClassId(classId).internalName
    } else {
        internalName = TypeSignatureMapper.computeInternalName(classDescriptor, Sink.DEFAULT)
    }
    return j_2.f(internalName, name)
}

/**
 * Always throws. Each bit position is an element index, scanned from the lowest bit over 32
 * positions. For example, seenMask 0b101 with requiredMask 0b111 leaves 0b010, so only element 1's
 * name is reported. Exactly one name selects the singular message.
 */
fun throwMissingFields(seenMask: Int, requiredMask: Int, serialDescriptor: SerialDescriptor) {
    val arrayList = ArrayList<String>()
    // bits that are required but were not seen
    var missingBits = seenMask.inv() and requiredMask
    for (index in 0 until 32) {
        if ((missingBits and 1) != 0) {
            arrayList.add(serialDescriptor.getElementName(index))
        }
        missingBits = missingBits ushr 1
    }
    val serialName = serialDescriptor.serialName
    val str: String
    if (arrayList.size == 1) {
        str = "Field '" + arrayList[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
    } else {
        str = "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing"
    }
    throw MissingFieldException(arrayList, str, null)
}

/**
 * A null serial name means no discriminator was present, which produces the short message;
 * otherwise the message names the subclass and the base class qualified name.
 */
fun throwSubclassNotFound(kClassRef: KClassRef, str: String?) {
    val scope = "in the polymorphic scope of '" + kClassRef.qualifiedName + "'"
    val message: String
    if (str == null) {
        message = "Class discriminator was missing and no default serializers were registered " + scope + '.'
    } else {
        val builder = StringBuilder("Serializer for subclass '")
        builder.append(str).append("' is not found ").append(scope).append(".\nCheck if class with serial name '")
        builder.append(str)
            .append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '")
            .append(str)
            .append("' has to be '@Serializable', and the base class '")
        builder.append(kClassRef.qualifiedName)
        builder.append("' has to be sealed and '@Serializable'.")
        message = builder.toString()
    }
    throw SerializationException(message)
}

/**
 * Recurses through children depth-first, so the call depth equals the tree depth.
 */
fun toApiBranches(branches: OfferBranches): ApiV4OfferBranches {
    val children = branches.children
    val arrayList = children.map { toApiBranches(it) }
    return ApiV4OfferBranches(branches.id, branches.name, arrayList)
}

fun toDataRegion(filterCity: FilterCity): DataRegion {
    // The fifth DataRegion argument is always null here, since FilterCity supplies no value for
    // it.
    return DataRegion(filterCity.regionId, filterCity.name, filterCity.hasSubway, filterCity.geoPoint, null)
}

/**
 * The reverse of toApiBranches. A null name becomes an empty string and null children become an
 * empty list, so the domain tree never holds nulls in either field.
 */
fun toBranchNode(apiV4OfferBranches: ApiV4OfferBranches): OfferBranches {
    val id = apiV4OfferBranches.id
    var name = apiV4OfferBranches.name
    if (name == null) {
        name = ""
    }
    val children = apiV4OfferBranches.children
    var arrayList: List<OfferBranches>?
    if (children != null) {
        arrayList = children.map { toBranchNode(it) }
    } else {
        arrayList = null
    }
    if (arrayList == null) {
        arrayList = emptyList()
    }
    return OfferBranches(id, name, arrayList)
}
