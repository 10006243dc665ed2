package dates

import android.content.Context
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import java.text.SimpleDateFormat

/**
 * A work period as "Month yyyy — Month yyyy", capitalised; a missing end reads "until now";
 * empty when there is no start (as the resume's experience rows show it).
 */
fun Context.formatPeriod(startedAt: Long?, finishedAt: Long?): String {
    if (startedAt == null || startedAt == 0L) return ""
    val format = SimpleDateFormat("LLLL yyyy", DateFormatter.defaultLocale)
    val end = finishedAt?.let { format.format(it) } ?: getString(R.string.work_experience_until_now)
    return "${format.format(startedAt)} \u2014 $end".replaceFirstChar { it.titlecase(DateFormatter.defaultLocale) }
}
