package ru.melrivel.app2.components.models

/**
 * Base of list items that can be picked; subclasses override selected with their own property.
 */
open class Selected(
    open var selected: Boolean
)
