package ru.melrivel.android.analytics

/**
 * Supplies the current time in milliseconds, which can be pinned to a fixed value.
 */
internal object DateTimeUtils {

    private var fixedCurrentTime: Long = 0

    /**
     * A fixed value of zero or less falls back to the system clock.
     */
    val currentTimeInMillis: Long
        get() = fixedCurrentTime.takeIf { it > 0 } ?: System.currentTimeMillis()

    fun setFixed(timeInMillis: Long) {
        fixedCurrentTime = timeInMillis
    }

    fun clearFixed() {
        setFixed(0)
    }
}
