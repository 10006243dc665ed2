/*
 * Builds a Groupie Section in one call, applying the optional header and footer, the
 * hide-when-empty flag, then any initial items.
 */
package ru.melrivel.app2.components.ui.lists.items

import com.xwray.groupie.Group
import com.xwray.groupie.Section

fun buildSection(
    header: Group? = null,
    footer: Group? = null,
    hideWhenEmpty: Boolean = false,
    items: List<Group> = emptyList(),
) = Section().apply {
    header?.run { setHeader(this) }
    footer?.run { setFooter(this) }
    setHideWhenEmpty(hideWhenEmpty)
    if (items.isNotEmpty()) {
        addAll(items)
    }
}
