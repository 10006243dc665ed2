/*
 * Adds one throwable to another as suppressed by means of reflection. It uses the
 * addSuppressed(Throwable) method, which is looked up once when SuppressedMethodHolder is
 * initialized.
 */
package app.throwable

import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressedSafely(
        cause: Throwable,
        exception: Throwable
    ) {
        // If no matching method was found, the field is null and nothing is invoked.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // результат поиска getSuppressed не сохраняется
            methods.find { method -> method.name == "getSuppressed" }
        }
    }
}
