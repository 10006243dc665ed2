package preinstall

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier

/**
 * A model that turns itself into a map keyed by its wire names: the @SerializedName value of each
 * field, else the field's own name. Null fields are left out; nested MapSerializable values (also
 * inside lists) become maps themselves.
 */
interface MapSerializable {

    fun toMap(): Map<String, Any?> = MapBuilder.build(this)

    companion object {
        fun toMap(value: MapSerializable): Map<String, Any?> = MapBuilder.build(value)
    }

    object MapBuilder {
        fun build(value: MapSerializable): Map<String, Any?> {
            val map = linkedMapOf<String, Any?>()
            var type: Class<*>? = value.javaClass
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                    field.isAccessible = true
                    val fieldValue = field.get(value) ?: continue
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    map.putIfAbsent(key, convert(fieldValue))
                }
                type = type.superclass
            }
            return map
        }

        private fun convert(value: Any): Any = when (value) {
            is MapSerializable -> value.toMap()
            is Iterable<*> -> value.map { it?.let(::convert) }
            else -> value
        }
    }
}
