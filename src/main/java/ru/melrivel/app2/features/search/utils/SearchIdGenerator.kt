package ru.melrivel.app2.features.search.utils

import kotlin.random.Random

object SearchIdGenerator {

    fun generate(): String {
        val now = System.currentTimeMillis()
        // The random part keeps ids distinct when two calls fall within one millisecond.
        return now.toString() + "_" + Random.nextInt()
    }
}
