/*
 * Typo details for a search query: the normalized text, the text after keyboard-layout and mistake
 * correction, and the time spent.
 */
package ru.melrivel.app2.components.network.model.v4.search

import com.google.gson.annotations.SerializedName

/**
 * Each snake_case JSON key maps to its camelCase property through SerializedName.
 */
data class ApiV4SearchQueryTypos(

    @SerializedName("normalized")
    var normalized: String,

    @SerializedName("corrected_keyboard_layout")
    var correctedKeyboardLayout: String,

    @SerializedName("corrected_mistakes")
    var correctedMistakes: String,

    @SerializedName("time_spent")
    var timeSpent: Float
)
