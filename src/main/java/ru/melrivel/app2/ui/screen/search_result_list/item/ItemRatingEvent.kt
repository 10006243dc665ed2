/*
 * Events that the rating item sends to its listener. Thanks carries loyalty and whether its
 * message should wait.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

sealed class ItemRatingEvent {

    object Rendered : ItemRatingEvent()

    object Market : ItemRatingEvent()

    data class Thanks(
        val isLoyal: Boolean,
        val isDelayed: Boolean = false
    ) : ItemRatingEvent()

    object SayReasonOfDeny : ItemRatingEvent()

    object Deny : ItemRatingEvent()
}
