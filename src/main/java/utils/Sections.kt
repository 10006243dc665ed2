package utils

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * A list section: an optional header, the items, and an optional footer.
 */
fun createSection(header: Group? = null, footer: Group? = null, items: List<Group>): Section =
    Section(header, items).apply { footer?.let(::setFooter) }
