/*
 * Declares suspending getters and setters for a set of stored numeric, flag and text values.
 */
package app.storage

interface SuspendStorage {

    suspend fun getCount(): Int

    /**
     * Several getters and some setters return Any?, so callers must check or cast the result
     * themselves.
     */
    suspend fun getDelay(): Any?

    suspend fun setDelay(value: Int): Any?

    suspend fun setDeadline(value: Int): Any?

    suspend fun getDeadline(): Any?

    suspend fun setCount(value: Int)

    /**
     * Time values such as the timestamp, start time and end time are set as Long, while counters,
     * positions and limits take Int.
     */
    suspend fun setTimestamp(value: Long)

    suspend fun getLimit(): Any?

    suspend fun getTimestamp(): Long

    suspend fun isEnabled(): Boolean

    suspend fun setLimit(value: Int)

    suspend fun getOffset(): Any?

    suspend fun getText(): String

    suspend fun setOffset(value: Int): Any?

    suspend fun setIndex(value: Int): Any?

    suspend fun getIndex(): Any?

    suspend fun setStartTime(value: Long)

    suspend fun getPosition(): Any?

    suspend fun getStartTime(): Any?

    suspend fun setPosition(value: Int): Any?

    suspend fun setEndTime(value: Long)

    suspend fun getEndTime(): Any?

    suspend fun setLimitValue(value: Int)

    suspend fun getLimitValue(): Any?
}
