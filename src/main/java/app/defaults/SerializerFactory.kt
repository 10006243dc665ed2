package app.defaults

import me.ConfigFieldSpec

/**
 * A factory of a [ConfigFieldSpec] for some type
 */
internal sealed class SerializerFactory {

    /**
     * Creates a [ConfigFieldSpec] instance with [typeArgumentsSerializers] as information about type arguments
     *
     * @returns null if serializer was not created
     */
    abstract fun createSerializer(typeArgumentsSerializers: List<ConfigFieldSpec<*>>): ConfigFieldSpec<*>?

    class NullSerializerFactory : SerializerFactory() {
        // Returns null, so a lookup through this factory reports that no serializer exists.
        override fun createSerializer(typeArgumentsSerializers: List<ConfigFieldSpec<*>>) = null

        // All instances compare equal regardless of identity.
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        override fun hashCode(): Int = NullSerializerFactory::class.hashCode()
    }

    class ThrowingSerializerFactory : SerializerFactory() {
        /**
         * Any request through this factory fails with NullPointerException instead of returning
         * null.
         */
        override fun createSerializer(typeArgumentsSerializers: List<ConfigFieldSpec<*>>): ConfigFieldSpec<*> {
            throw NullPointerException()
        }
    }

}
