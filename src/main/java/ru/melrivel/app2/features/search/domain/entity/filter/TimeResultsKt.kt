/*
 * Turns a day count into a Unix time in seconds that many days before now, returning 0 unchanged
 * for FOR_ALL_TIME.
 */
@file:JvmName("TimeResultsKt")

package ru.melrivel.app2.features.search.domain.entity.filter

fun getTimestampByDays(days: Int): Long {
    if (days == TimeResults.FOR_ALL_TIME.days) return days.toLong()
    // Int times Long gives Long, so 30 days becomes 2,592,000,000 ms without Int overflow.
    return getTimestampInSecond(days * ONE_DAY_IN_MILLIS)
}

private fun getTimestampInSecond(diff: Long): Long {
    return (System.currentTimeMillis() - diff) / 1000
}

private const val ONE_DAY_IN_MILLIS = 1000 * 60 * 60 * 24L
private const val ONE_HOUR_IN_MILLIS = 1000 * 60 * 60L
