package app.collections.atomic

import offers.OfferBranchMapperKt
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K, V> {
    @Volatile
    private var current: Any = emptyMap<K, V>()
    /**
     * current starts as an empty map, so every key reads as null until a new map replaces it.
     */
    fun lookup(key: OfferBranchMapperKt): Any? {
        return (current as Map<OfferBranchMapperKt, V>)[key]
    }

    companion object {
        init {
            // Creates an updater for the `current` field; the result is not kept.
            AtomicReferenceFieldUpdater.newUpdater(AtomicMapHolder::class.java, Any::class.java, "current")
        }
    }
}
