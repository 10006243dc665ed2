/*
 * Holds viewed respond ids in memory; reset swaps in a new empty set rather than clearing the old
 * one.
 */
package ru.melrivel.app2.shared.handlers.responds

class RespondsHandlerImpl : RespondsHandler {

    private var viewedResponds: Set<Long> = HashSet()

    override fun getViewedResponds() = viewedResponds
    override fun reset() {
        setViewedResponds(HashSet())
    }

    fun setViewedResponds(viewedResponds: Set<Long>) {
        this.viewedResponds = viewedResponds
    }
}
