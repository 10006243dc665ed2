/*
 * Tracks one volatile flag: showed sets it, refresh and release clear it.
 */
package ru.melrivel.app2.ui.screen.search

class RateState {

    @Volatile
    var isCurrentShow = false

    fun showed() {
        isCurrentShow = true
    }

    fun refresh() {
        isCurrentShow = false
    }

    fun release() {
        refresh()
    }
}
