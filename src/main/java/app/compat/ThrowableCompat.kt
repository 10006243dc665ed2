/*
 * Adds one throwable as suppressed to another, choosing how by the Android SDK level, which is
 * read once by reflection. Below SDK 19 it uses the ThrowableSuppressor base code; otherwise, and
 * when no level is found, it calls Throwable.addSuppressed.
 */
package app.compat

import app.throwable.ThrowableSuppressor

/**
 * Сохранения изначального исключения.
 */
internal open class ThrowableCompat : ThrowableSuppressor() {
    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if ((BuildVersion.sdkInt ?: Int.MAX_VALUE) < 19) {
            super.addSuppressedSafely(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /**
     * Лениво получает sdk вероятного устройства в котором запущено приложение.
     */
    object BuildVersion {
        val sdkInt: Int? =
            try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (all: Throwable) {
                // Any reflection failure, such as running outside Android, gives null, and zero or
                // negative values are turned into null as well.
                null
            }.let { sdkInt ->
                sdkInt?.takeIf { it > 0 }
            }
    }
}
