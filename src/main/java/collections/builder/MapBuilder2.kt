/*
 * Turns keyed entries from the nested Builder into a ResultMap. buildMap walks the builder's slot
 * table and converts each filled entry's value, pairing it with its easing and mode. It then adds
 * the keys 0 and endKey when they are missing and sorts the keys.
 */
package collections.builder

class MapBuilder2<T>(val builder: Builder<T>) : DurationSpecProvider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> buildMap(convert: ConverterProvider<T, V>): ResultMap<V> {
        val src = builder.entries
        val size = src.size
        // The two spare slots leave room for keys 0 and endKey.
        val outKeys = IntArrayBox(size + 2)
        val outVals = ValueBox<ValueSpecEntry<V>>(size)

        val control = src.keys
        val slots = src.values
        val tags = src.metadata
        val lastTag = tags.size - 2

        fun putEntry(key: Int, raw: Entry<T>) {
            outKeys.add(key)
            outVals.put(key, ValueSpecEntry(convert.toVector(raw.text as T), raw.buffer as Easing, raw.mode))
        }

        for (t in 0..lastTag) {
            var group = tags[t]
            if (group.inv() shl 7 and group and -9187201950435737472L != -9187201950435737472L) {
                // Gives 8 for each word before lastTag and 7 for lastTag, where (0).inv() shifted
                // right by 31 is 1.
                val limit = 8 - (t - lastTag).inv().ushr(31)
                for (j in 0 until limit) {
                    // A low byte under 128 marks a filled slot. Its index is the word index times
                    // eight plus the byte position, so word 2, byte 3 is slot 19.
                    if (group and 255L < 128L) {
                        val index = (t shl 3) + j
                        putEntry(control[index], slots[index] as Entry<T>)
                    }
                    group = group shr 8
                }
                if (limit != 8) break
            }
            if (t == lastTag) break
        }

        // 0 and endKey are added only when the source lacks them, and the sort then puts them in
        // place.
        if (!src.containsKey(0)) {
            outKeys.add(0, 0)
        }
        if (!src.containsKey(builder.endKey)) {
            outKeys.add(builder.endKey)
        }
        outKeys.sort()

        return ResultMap(outKeys, outVals, builder.endKey, AnimationDefaults.adapter)
    }

    override fun <V : AnimationVector> toVectorSpec(p: ConverterProvider<T, V>): VectorSpec<V> {
        return buildMap(p)
    }

    class Entry<T> : ArrayHolder(0) {
        @JvmField
        var mode: Int = 0

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Entry<*>) return false
            return other.text as Float? == text as Float? &&
                    other.buffer as Easing? == buffer as Easing? &&
                    other.mode == mode
        }

        override fun hashCode(): Int {
            val value = text as Float?
            return ((value?.hashCode() ?: 0) * 31 + mode) * 31 + (buffer as Easing).hashCode()
        }

        // Entries only carry data; slot lookups do not apply to them.
        override fun lookupSlot(startIndex: Int): IntArray = throw UnsupportedOperationException()

        override fun lookupIndex(index: Int): IntArray = throw UnsupportedOperationException()
    }

    class Builder<T> : KeyedConfig<T, Entry<T>>() {

        /**
         * Stores under key a new entry with the given value, the default adapter as easing and
         * mode 0, and returns it for further changes.
         */
        fun putEntry(key: Int, value: Float?): Entry<T> {
            return Entry<T>().apply {
                text = value
                buffer = AnimationDefaults.adapter
                mode = 0
                entries.put(key, this)
            }
        }
    }


}
