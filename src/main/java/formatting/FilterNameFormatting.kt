package formatting

import formatter.FilterNameFormatter

/** A filter or list name as the app shows it (see [FilterNameFormatter.format]). */
fun String.formatFilterName(): String = FilterNameFormatter.format(this)
