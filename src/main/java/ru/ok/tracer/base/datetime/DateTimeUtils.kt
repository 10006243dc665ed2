/*
 * Formats a date as an ISO 8601 timestamp with seconds and a zone offset.
 */
@file:JvmName("DateTimeUtils")

package ru.ok.tracer.base.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The default
 * time zone is used, and the offset prints as Z for UTC and as +03:00 style otherwise.
 */
fun formatISO8601(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date)
