package groups

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/** A section with the given header and footer; hidden, header and footer too, while it holds no items. */
fun buildWithItems(header: Group? = null, footer: Group? = null, hideWhenEmpty: Boolean = false): Section =
    Section().apply {
        header?.let(::setHeader)
        footer?.let(::setFooter)
        setHideWhenEmpty(hideWhenEmpty)
    }
