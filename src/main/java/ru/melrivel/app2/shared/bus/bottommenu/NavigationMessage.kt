/*
 * Bottom-menu navigation messages, each subtype fixing its tab index: Search 0, Favourite 1,
 * Notifications 2, Profile 3.
 */
package ru.melrivel.app2.shared.bus.bottommenu

/**
 * Subtypes redeclare isSelected in their constructors, so data-class equals and copy include the
 * selection flag.
 */
sealed class NavigationMessage(var indexMenu: Int, open var isSelected: Boolean) {

    data class Search(override var isSelected: Boolean = false) : NavigationMessage(0, isSelected)

    data class Favourite(override var isSelected: Boolean = false) : NavigationMessage(1, isSelected)

    data class Notifications(override var isSelected: Boolean = false) : NavigationMessage(2, isSelected)

    data class Profile(override var isSelected: Boolean = false) : NavigationMessage(3, isSelected)
}
