package app.ui

/** A Groupie list row of any kind. */
typealias ListItem = com.xwray.groupie.Item<*>

/** The holder of a plain row. */
typealias ItemHolder = com.xwray.groupie.GroupieViewHolder
