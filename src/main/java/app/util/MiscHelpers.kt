/*
 * Collects unrelated static helpers in one object that also serves as a clock, a remote location
 * call and a logger factory. Most of the code finds serializers: compiledSerializer tries
 * reflective lookups in a fixed order and uses findSerializerMethod for companion-style objects.
 * serializerForValue and elementSerializer call each other to build serializers for nested lists,
 * sets and maps from runtime values. The rest are small standalone converters, Koin and Compose
 * wrappers, and JSON, hex and dialog utilities. The only shared state is the KoinLoader lock taken
 * in loadKoinModules.
 */
package app.util

import android.app.Dialog
import android.os.RemoteException
import android.os.SystemClock
import android.text.Spanned
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.util.MalformedJsonException
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.di3.Module
import app.type.descriptors.TypeAttributes
import app.util.date.parseDateWithDefaultPattern
import app.chat2.ChatMessage
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.location.LastLocationRequest
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import com.yandex.mobile.ads.impl.hs2
import declarations.ClassDescriptorRef
import dialog.DismissCancelListener
import features.LocationFeatures
import items.BindableItem
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import koin.KoinLoader
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.j
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt__SerializersKt
import kotlinx.serialization.internal.EnumSerializer
import location.LastLocationCallback
import location.LocationClient
import location.LocationService
import app.logging3.Logger2
import maps.DefaultValueMap
import maps.DefaultValueMapImpl
import mappers.EducationMapper
import nullability.NullableSerializers
import org.slf4j.ILoggerFactory
import org.slf4j.helpers.NOPLogger
import org.koin.core.parameter.ParametersHolder
import jaldemex.KClassRef
import remote.RemoteAction
import resolve.DescriptorKindUtils
import section.SaveResumeScenario
import serial.ConfigFieldSpec
import serial.PolymorphicAnnotation
import serial.SerializerAnnotation
import serializers.FallbackSerializer
import serializers.ListSerializerImpl
import serializers.MapSerializerImpl
import serializers.NamedCompanionMarker
import serializers.SetSerializerImpl
import serialmodule.SerializerModule
import tasks.TaskSource
import time.Clock
import typeinfo.RequestTypeInfo
import typeparams.TypeParameterRef
import types.KotlinTypeRef

object MiscHelpers : Clock, RemoteAction, ILoggerFactory {

    @JvmStatic
    fun ApiV4ChatMessage.toDomainMessage(): ChatMessage {
        // Arguments are positional, so their order must match the ChatMessage constructor; each
        // date string is parsed only when present, and a null date stays null.
        return ChatMessage(
            id,
            authorId,
            sentAt?.parseDateWithDefaultPattern(),
            authorName,
            authorSurname,
            text,
            isEmployerMessage,
            isNewMessage,
            updatedAt?.parseDateWithDefaultPattern()
        )
    }

    @JvmStatic
    fun <K, V> Map<K, V>.withDefaultValue(defaultValue: hs2): Map<K, V> {
        // An existing wrapper is unwrapped to its base map, so wrappers never nest and the new
        // default replaces the old one.
        if (this is DefaultValueMap<K, V>) return baseMap.withDefaultValue(defaultValue)
        return DefaultValueMapImpl(this, defaultValue)
    }

    @JvmStatic
    fun String?.getWithEtag(path: String): Response {
        val request = Request.Builder(path)
        request.b = "GET"
        // The receiver is the cached ETag: If-None-Match is sent only when it is non-null and
        // non-empty, so a first request without an ETag goes out as a plain GET.
        if (!TextUtils.isEmpty(this)) {
            request.a("If-None-Match", this)
        }
        val client = NetworkClient.Builder()
        client.e = java.lang.Boolean.TRUE
        client.c = null
        val timeout = com.yandex.metrica.networktasks.impl.a_2.a
        // The same value is assigned to both a and b.
        client.a = timeout
        client.b = timeout
        return client.a().a(request.b()).b()
    }

    @JvmStatic
    fun logError(tag: String?, message: String, throwable: Throwable?) {
        // Selects the two-argument overload when there is no throwable to attach.
        if (throwable == null) {
            Log.e(tag, message)
        } else {
            Log.e(tag, message, throwable)
        }
    }

    @JvmStatic
    fun buildWithItems(
        headerWidget: BindableItem? = null,
        footerWidget: BindableItem? = null,
        shouldUpdate: Boolean = false,
        items: List<*> = emptyList<Any?>()
    ): SaveResumeScenario {
        return SaveResumeScenario().apply {
            // Header and footer are set only when given, but changeScenario always runs, so the
            // default false is applied too; an empty items list skips addAll.
            headerWidget?.let { setHeader(it) }
            footerWidget?.let { setFooter(it) }
            changeScenario(shouldUpdate)
            if (items.isNotEmpty()) addAll(items)
        }
    }

    @JvmStatic
    fun Comparable<*>?.compareNullable(other: Comparable<*>?): Int {
        // Identity is checked first, so two nulls compare equal; after that, null sorts before any
        // non-null value.
        if (this === other)
            return 0
        if (this == null)
            return -1
        if (other == null)
            return 1
        // The cast assumes the receiver can compare itself to other's type; mismatched types fail
        // inside compareTo.
        @Suppress("UNCHECKED_CAST")
        return (this as Comparable<Any>).compareTo(other)
    }

    // Looks up a serializer for the class through reflection: enums, interfaces, companions, objects and nested $serializer classes
    @JvmStatic
    fun KClassRef.compiledSerializer(vararg args: ConfigFieldSpec<*>): ConfigFieldSpec<*>? {
        val kClass = com.google.android.play.core.appupdate.c_2.p(this)
        // Enums get an EnumSerializer only when they carry neither annotation; an annotated enum
        // goes through the later lookups.
        if (kClass.isEnum
            && kClass.getAnnotation(SerializerAnnotation::class.java) == null
            && kClass.getAnnotation(PolymorphicAnnotation::class.java) == null
        ) {
            val enumValues = kClass.enumConstants
            @Suppress("UNCHECKED_CAST")
            return EnumSerializer(kClass.canonicalName, enumValues as Array<out Enum<*>>)
        }
        if (kClass.isInterface) {
            val annotation = kClass.getAnnotation(SerializerAnnotation::class.java)
            // Interfaces default to polymorphic unless annotated with some other serializer, in
            // which case lookup continues below.
            if (annotation == null || annotation.with == PolymorphicSerializer::class) {
                return PolymorphicSerializer(com.google.android.play.core.appupdate.c_2.s(kClass))
            }
        }
        // A missing or unreadable Companion field yields null rather than an error, so lookup
        // falls through to the next strategy.
        val companion = try {
            kClass.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        } catch (e: Throwable) {
            null
        }
        var serializer = companion?.findSerializerMethod(*args)
        if (serializer == null) {
            val canonicalName = kClass.canonicalName
            // Objects are searched only outside the java. and kotlin. packages; singleOrNull means
            // that two matching fields or methods count as none.
            if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
                val instanceField = kClass.declaredFields
                    .singleOrNull { it.name == "INSTANCE" && it.type == kClass && Modifier.isStatic(it.modifiers) }
                if (instanceField != null) {
                    val instance = instanceField.get(null)
                    val serializerMethod = kClass.methods.singleOrNull { method ->
                        method.name == "serializer"
                                && method.parameterTypes.isEmpty()
                                && method.returnType == ConfigFieldSpec::class.java
                    }
                    if (serializerMethod != null) {
                        serializer = serializerMethod.invoke(instance) as? ConfigFieldSpec<*>
                    }
                }
            }
            // Reached only when neither the Companion nor an object INSTANCE produced a
            // serializer.
            if (serializer == null) {
                // A nested class marked NamedCompanionMarker is read through a static field whose
                // name equals that class's simple name.
                val companionClass = kClass.declaredClasses
                    .firstOrNull { it.getAnnotation(NamedCompanionMarker::class.java) != null }
                val namedCompanion = companionClass?.let {
                    try {
                        kClass.getDeclaredField(it.simpleName).apply { isAccessible = true }.get(null)
                    } catch (e: Throwable) {
                        null
                    }
                }
                serializer = namedCompanion?.findSerializerMethod(*args)
                if (serializer == null) {
                    serializer = try {
                        // Only NoSuchFieldException is swallowed here; other reflection errors
                        // propagate to the caller.
                        val declaredSerializerClass = kClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                        declaredSerializerClass?.getField("INSTANCE")?.get(null) as? ConfigFieldSpec<*>
                    } catch (_: NoSuchFieldException) {
                        null
                    }
                }
                if (serializer != null) {
                    return serializer
                }
                // Last resort: return a polymorphic serializer if the class has the polymorphic
                // annotation or a SerializerAnnotation pointing at PolymorphicSerializer;
                // otherwise return null.
                if (kClass.getAnnotation(PolymorphicAnnotation::class.java) == null) {
                    val annotation = kClass.getAnnotation(SerializerAnnotation::class.java) ?: return null
                    if (annotation.with != PolymorphicSerializer::class) {
                        return null
                    }
                }
                return PolymorphicSerializer(com.google.android.play.core.appupdate.c_2.s(kClass))
            }
        }
        return serializer
    }

    @JvmStatic
    fun Any.findSerializerMethod(vararg args: ConfigFieldSpec<*>): ConfigFieldSpec<*>? {
        try {
            // One ConfigFieldSpec parameter per type-argument serializer, so with two args this
            // looks for serializer(ConfigFieldSpec, ConfigFieldSpec) declared on the runtime class
            // itself.
            val parameterTypes = Array<Class<*>>(args.size) { ConfigFieldSpec::class.java }
            return javaClass
                .getDeclaredMethod("serializer", *parameterTypes)
                .invoke(this, *args) as? ConfigFieldSpec<*>
        } catch (_: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
            // The exception is rewrapped around its cause, with the outer message used when the
            // cause has none; a missing method yields null instead.
            val cause = e.cause
            if (cause != null) {
                throw InvocationTargetException(cause, cause.message ?: e.message)
            }
            throw e
        }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun String.jsonHasKey(key: String): Boolean {
        try {
            return jsonObjectHasKey(key)
        } catch (e: MalformedJsonException) {
            // Adds the whole JSON text to the message; other IOExceptions pass through unchanged.
            throw MalformedJsonException("${e.message}. Json: '${this}'")
        }
    }

    // Checks only the top-level names of a JSON object
    @JvmStatic
    @Throws(IOException::class)
    fun String.jsonObjectHasKey(key: String): Boolean {
        // Empty input returns false without creating a reader.
        if (this.isEmpty()) {
            return false
        }
        val reader = JsonReader(StringReader(this))
        reader.run {
            // Anything but an object at the top level, such as an array or a scalar, returns
            // false.
            if (hasNext() && peek() == JsonToken.BEGIN_OBJECT) {
                beginObject()
                while (hasNext()) {
                    // After a non-matching name, the next loop turns to its value and skipValue
                    // skips it whole. So for {"a":{"b":1},"c":2}, key "c" is true but "b" is
                    // false.
                    when (peek()) {
                        JsonToken.END_DOCUMENT -> return false
                        JsonToken.NAME -> {
                            if (key == nextName()) {
                                return true
                            }
                        }

                        else -> skipValue()
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun List<*>.copyValueParameters(
        oldValueParameters: Collection<*>,
        newOwner: kotlin.reflect.jvm.internal.impl.descriptors.e_2
    ): ArrayList<g_2> {
        size
        oldValueParameters.size

        // zip stops at the shorter of the two lists, so any surplus types or parameters are
        // dropped.
        val pairs = zip(oldValueParameters)
        return pairs.mapTo(ArrayList(pairs.size)) { (type, oldValueParameter) ->
            val oldParameter = oldValueParameter as kotlin.reflect.jvm.internal.impl.descriptors.i_2
            val newType = type as KotlinTypeRef
            g_2(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                newType,
                oldParameter.w0(),
                oldParameter.m0(),
                oldParameter.k0(),
                if (oldParameter.r0() != null) j(newOwner).m().f(newType) else null,
                oldParameter.h()
            )
        }
    }

    @JvmStatic
    fun String.hexToBytes(): ByteArray {
        // Two hex digits per byte, so odd lengths are rejected before any work.
        if (length % 2 != 0) {
            throw IllegalArgumentException("Expected a string of even length")
        }
        val result = ByteArray(length / 2)
        for (i in result.indices) {
            // Character.digit accepts both cases and returns -1 for a non-hex character, which is
            // checked below.
            val d1 = Character.digit(this[i * 2], 16)
            val d2 = Character.digit(this[i * 2 + 1], 16)
            if (d1 == -1 || d2 == -1) {
                throw IllegalArgumentException("input is not hexadecimal")
            }
            // For "ff", 15 * 16 + 15 = 255, and toByte wraps it to -1.
            result[i] = ((d1 * 16) + d2).toByte()
        }
        return result
    }

    @JvmStatic
    fun Collection<*>.elementSerializer(module: SerializerModule): ConfigFieldSpec<*> {
        // Nulls are left out here and handled after a serializer is chosen.
        val serializers = filterNotNull().map { value ->
            value.serializerForValue(module)
        }

        // Distinct by serial name, so [1, 2] yields one serializer, while [1, "a"] yields two and
        // throws.
        val distinctSerializers = serializers
            .distinctBy { aConfigFieldSpec -> aConfigFieldSpec.descriptor.serialName }

        if (distinctSerializers.size > 1) {
            throw IllegalStateException("Serializing collections of different element types is not yet supported. Selected serializers: ${distinctSerializers.map { aConfigFieldSpec -> aConfigFieldSpec.descriptor.serialName }}")
        }

        // An empty or all-null collection falls back to FallbackSerializer; for [1, null] the
        // selected serializer is wrapped as nullable because a null is present.
        val selected = distinctSerializers.firstOrNull() ?: FallbackSerializer
        if (selected.descriptor.isNullable) {
            return selected
        }
        if (any { value -> value == null }) {
            return NullableSerializers.nullable(selected)
        }
        return selected
    }

    @JvmStatic
    fun ByteArray.toHex(): String {
        val result = StringBuilder(size * 2)

        forEach {
            // Masking turns a signed byte such as -1 into 255, which becomes "ff"; output is
            // lowercase and reverses hexToBytes.
            val i = it.toInt() and 0xff
            result
                .append("0123456789abcdef"[i / 16])
                .append("0123456789abcdef"[i % 16])
        }
        return result.toString()
    }

    @JvmStatic
    fun ClassDescriptorRef.findLazyMemberScope(): kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.c_2? {
        var superClass: ClassDescriptorRef? = null
        // Supertypes for which e_2.w holds are skipped, and only CLASS or ENUM_CLASS descriptors
        // qualify, so interfaces are never chosen.
        for (supertype in defaultType.typeConstructor.supertypes) {
            if (kotlin.reflect.jvm.internal.impl.builtins.e_2.w(supertype)) {
                continue
            }
            val descriptor = supertype.typeConstructor.declarationDescriptor
            if (DescriptorKindUtils.isKindOf(descriptor, ClassKind.CLASS)
                || DescriptorKindUtils.isKindOf(descriptor, ClassKind.ENUM_CLASS)
            ) {
                superClass = descriptor as ClassDescriptorRef
                break
            }
        }
        if (superClass == null) {
            return null
        }
        // If the first class supertype's static scope is not a c_2, the search recurses up its own
        // class supertype; it returns null once no class supertype remains.
        val scope = superClass.staticScope
        return (scope as? kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.c_2)
            ?: superClass.findLazyMemberScope()
    }

    @JvmStatic
    fun Any?.serializerForValue(module: SerializerModule): ConfigFieldSpec<*> {
        return when (this) {
            null -> NullableSerializers.nullable(FallbackSerializer)
            is List<*> -> ListSerializerImpl(this.elementSerializer(module))
            is Array<*> -> firstOrNull()?.serializerForValue(module)
                ?: ListSerializerImpl(FallbackSerializer)

            is Set<*> -> SetSerializerImpl(this.elementSerializer(module))
            is Map<*, *> -> MapSerializerImpl(
                this.keys.elementSerializer(module),
                this.values.elementSerializer(module)
            )

            else -> {
                // A contextual serializer from the module, looked up with no type-argument
                // serializers, takes priority over EducationMapper.
                val reflection = kotlin.jvm.internal.l_2.a
                module.getContextual(reflection.b(javaClass), emptyList())
                    ?: EducationMapper.serializerFor(reflection.b(javaClass))
            }
        }
    }

    @JvmStatic
    fun Spanned.hasSpan(type: Class<*>): Boolean =
        nextSpanTransition(-1, length, type) != length

    @JvmStatic
    fun loadKoinModules(modules: List<Module>) {
        // Locking KoinLoader serialises concurrent loads; calling this before the application has
        // started throws.
        synchronized(KoinLoader) {
            val koinApplication = KoinLoader.koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            koinApplication.loadModules(modules, true, false)
        }
    }

    @JvmStatic
    fun module(moduleDeclaration: (Module) -> Unit): Module {
        val module = Module(false)
        // The declaration runs immediately, so every definition is registered before the module is
        // returned.
        moduleDeclaration.invoke(module)
        return module
    }

    @JvmStatic
    fun intStateOf(value: Int): ParcelableSnapshotMutableIntState {
        return ParcelableSnapshotMutableIntState(value)
    }

    @JvmStatic
    fun parametersOf(vararg parameters: Any?): ParametersHolder {
        // The varargs are copied into a mutable list owned by the holder.
        return ParametersHolder(parameters.toMutableList())
    }

    @JvmStatic
    fun SerializerModule.serializerForTypeInfo(typeInfo: RequestTypeInfo): ConfigFieldSpec<*> {
        val kotlinType = typeInfo.kotlinType
        if (kotlinType != null) {
            // Only a type with type arguments goes through the generic lookup. If it has none, or
            // that lookup returns null, the raw type is used with a contextual serializer first
            // and EducationMapper second.
            val serializer = if (kotlinType.arguments.isEmpty()) {
                null
            } else {
                SerializersKt__SerializersKt.a(this, kotlinType, false)
            }
            if (serializer != null) {
                return serializer
            }
        }
        val type = typeInfo.type
        var serializer = getContextual(type, emptyList()) ?: EducationMapper.serializerFor(type)
        // Nullable marking is applied only on the fallback path. For String?, the String
        // serializer is found and then wrapped.
        if (kotlinType != null && kotlinType.isMarkedNullable) {
            serializer = NullableSerializers.nullable(serializer)
        }
        return serializer
    }

    @JvmStatic
    fun Dialog.setOnDismissOrCancel(action: () -> Unit) {
        // A single listener instance is registered for both dismiss and cancel.
        val listener = DismissCancelListener(action)
        setOnDismissListener(listener)
        setOnCancelListener(listener)
    }

    /**
     * Declared to return Unit, but it always throws.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun toAttributes(
        usage: TypeUsage,
        isForAnnotationParameter: Boolean = false,
        isRaw: Boolean = false,
        upperBound: TypeParameterRef? = null
    ): TypeAttributes {
        // An upper bound becomes a one-element visited set, and with no bound the set is null.
        val visitedTypeParameters = if (upperBound != null) setOf(upperBound) else null
        return TypeAttributes(
            usage,
            isRaw = isRaw,
            isForAnnotationParameter = isForAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters
        )
    }

    override fun getLogger(name: String): Logger2 {
        // Every name gets the same no-op logger, so nothing logged through this factory is
        // recorded.
        return NOPLogger.NOP_LOGGER
    }

    // Picks the last-location call that the connected service supports
    @Throws(RemoteException::class)
    override fun accept(client: Any?, result: Any?) {
        val taskSource = result as TaskSource
        val locationClient = client as LocationClient
        // The type casts above fail with ClassCastException if the client or result has another
        // type.
        val request = LastLocationRequest(Long.MAX_VALUE, 0, false, null)
        // The callback form is tried first, then the request form; if neither feature is present,
        // the synchronous getLastLocation result is set on the task directly.
        if (locationClient.hasFeature(LocationFeatures.LAST_LOCATION_CALLBACK)) {
            val service = locationClient.getService() as LocationService
            val callback = LastLocationCallback(taskSource)
            service.getLastLocationWithCallback(request, zzee(4, null, callback, null, null))
        } else if (locationClient.hasFeature(LocationFeatures.LAST_LOCATION_REQUEST)) {
            (locationClient.getService() as LocationService).getLastLocationWithRequest(
                request,
                LastLocationCallback(taskSource)
            )
        } else {
            taskSource.setResult((locationClient.getService() as LocationService).getLastLocation())
        }
    }

    override fun elapsedRealtime(): Long {
        // Time since boot from SystemClock; unlike wall-clock time, it is not affected by clock
        // changes.
        return SystemClock.elapsedRealtime()
    }
}
