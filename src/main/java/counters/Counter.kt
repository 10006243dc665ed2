package counters

/**
 * A counter of new items shown in the app (the responds list drops it when a rejected response
 * is looked at).
 */
interface Counter {
    fun dropCount()
}
