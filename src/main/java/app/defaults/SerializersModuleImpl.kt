/*
 * Answers serializer lookups from five maps fixed at construction. Contextual lookups go through
 * the SerializerFactory stored for the class, while polymorphic lookups try the base class's table
 * first and fall back to that base class's default function.
 */
package app.defaults

import jaldemex.KClassRef
import me.ConfigFieldSpec
import me.DeserializerSpec
import me.EncoderSpec
import zaltafen.sdk.browser.UntypedDecoder

/**
 * Module of contextual and polymorphic serializers
 *
 * @property contextualFactories serializer factories
 * @constructor Creates a serializers module with [contextualFactories] serializers
 */
internal class SerializersModuleImpl(
    @JvmField val contextualFactories: Map<KClassRef<*>, SerializerFactory>,
    @JvmField val polymorphicSerializers: Map<KClassRef<*>, Map<KClassRef<*>, ConfigFieldSpec<*>>>,
    @JvmField val polymorphicDefaultSerializers: Map<KClassRef<*>, (Any) -> EncoderSpec<*>?>,
    @JvmField val polymorphicDeserializers: Map<KClassRef<*>, Map<String, ConfigFieldSpec<*>>>,
    @JvmField val polymorphicDefaultDeserializers: Map<KClassRef<*>, (String?) -> DeserializerSpec<*>?>
) : UntypedDecoder() {

    override fun <T : Any> createDeserializer(
        kClass: KClassRef<T>,
        typeArgumentsSerializers: List<ConfigFieldSpec<*>>
    ): ConfigFieldSpec<T>? {
        // No factory for the class yields null; NullSerializerFactory also yields null, while
        // ThrowingSerializerFactory throws NullPointerException.
        return contextualFactories[kClass]?.createSerializer(typeArgumentsSerializers) as ConfigFieldSpec<T>?
    }

    override fun <T : Any> findPolymorphicDeserializer(
        baseClass: KClassRef<in T>,
        serializedClassName: String?
    ): DeserializerSpec<T>? {
        // When the table has no entry for the name, the base class's default function decides;
        // with no default the result is null.
        return (
                polymorphicDeserializers[baseClass]?.get(serializedClassName)
                    ?: polymorphicDefaultDeserializers[baseClass]?.invoke(serializedClassName)
                ) as DeserializerSpec<T>?
    }

    override fun <T : Any> findPolymorphicSerializer(
        baseClass: KClassRef<in T>,
        value: T
    ): EncoderSpec<T>? {
        if (!baseClass.isInstance(value)) return null
        // Values that fail the instance check get null first; the table is keyed by exact runtime
        // class, so an unregistered subclass falls to the default.
        return (
                polymorphicSerializers[baseClass]?.get(value::class)
                    ?: polymorphicDefaultSerializers[baseClass]?.invoke(value)
                ) as EncoderSpec<T>?
    }

}
