package ru.melrivel.android.analytics.models

import com.google.gson.annotations.SerializedName

/**
 * Базовый интерфейс для классов аналитики, определяющий метод преобразования данных класса в мапу для
 * отправки в аналитику. С этой моделью надо быть аккуратным, так как в ней используется рефлексия.
 */
interface AnalyticsModel {

    /**
     * Only fields declared on the concrete class are read; inherited fields are skipped. Null
     * values and fields that throw on read are dropped rather than failing the whole map.
     */
    fun toMap(): Map<String, Any> {
        val results = mutableMapOf<String, Any>()

        this::class.java.declaredFields.forEach { field ->
            field.isAccessible = true

            var value: Any? = try {
                // Synthetic fields are skipped so generated members do not leak into the payload.
                field.takeIf { !field.isSynthetic }?.get(this)
            } catch (e: Throwable) {
                null
            }

            if (value is AnalyticsModel) {
                value = value.toMap()
            } else if (value is List<*>) {
                // Only the first non-null element decides; in a mixed list, non-model elements are
                // silently removed by mapNotNull.
                if (value.filterNotNull().firstOrNull() is AnalyticsModel) {
                    value = value.mapNotNull { (it as? AnalyticsModel)?.toMap() }
                }
            }

            var fieldName = field.name
            // The SerializedName value overrides the field name, so the key matches the JSON name.
            field.getAnnotation(SerializedName::class.java)?.let { annotation ->
                fieldName = annotation.value
            }

            if (value != null) {
                results[fieldName] = value
            }
        }

        return results
    }
}
