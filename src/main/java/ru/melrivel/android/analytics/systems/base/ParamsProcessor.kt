/*
 * Builds nested parameter maps from a key path and merges them, recursing where an incoming map
 * meets an existing key.
 */
package ru.melrivel.android.analytics.systems.base

fun mergeMap(resultMap: MutableMap<String, Any>, map: MutableMap<String, Any>) {
    map.forEach {
        if (resultMap.containsKey(it.key) && it.value is MutableMap<*, *>) {
            mergeMap(resultMap[it.key] as MutableMap<String, Any>, it.value as MutableMap<String, Any>)
        } else {
            resultMap[it.key] = it.value
        }
    }
}

/**
 * Wraps the map from the last path key outward, e.g. path [item, info] for price 5 gives
 * {item={info={price=5}}}.
 */
internal fun processMap(index: Int, value: Any, path: List<String>, map: MutableMap<String, Any>): MutableMap<String, Any> {
    return if (index >= 0) {
        processMap(index - 1, value, path, mutableMapOf(path[index] to map))
    } else {
        map
    }
}
