/*
 * Helpers that wrap a value in nested maps along a key path and deep-merge such maps, so
 * parameters sharing a path prefix end up under one branch.
 */
package app.analytics4

fun mergeInto(resultMap: MutableMap<String, Any>, map: Map<String, Any>) {
    for (item in map) {
        // Only a map value merges recursively into an existing entry, and any other value replaces
        // the entry.
        if (resultMap.containsKey(item.key) && item.value is MutableMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            mergeInto(
                resultMap[item.key] as MutableMap<String, Any>,
                item.value as MutableMap<String, Any>
            )
        } else {
            resultMap[item.key] = item.value
        }
    }
}

/**
 * Оборачивает map в ключи из list, начиная с элемента с индексом i и до первого.
 */
fun buildNestedMap(i: Int, value: Any, list: List<String>, map: LinkedHashMap<String, Any>): Map<String, Any> {
    if (i >= 0) {
        val key = list[i]
        return buildNestedMap(i - 1, value, list, linkedMapOf<String, Any>(key to map))
    }
    return map
}
