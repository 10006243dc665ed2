package util

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/** A section under [header] holding [items] (the response sheet's resume groups). */
fun buildWithItems(header: Group, items: Collection<Group>): Section = Section(header, items)
