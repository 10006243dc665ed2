package ru.melrivel.app2.features.search.utils

import kotlin.random.Random

object SearchIdGenerator {

    fun generate(): String {
        val now = System.currentTimeMillis()
        // The generator is seeded with the same millisecond, so two calls within one millisecond
        // return the same id.
        return now.toString() + "_" + Random(now).nextInt()
    }
}
