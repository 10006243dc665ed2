package ru.melrivel.app2.ui.screen.search

import androidx.lifecycle.LiveData
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent

/**
 * Exposes rating feedback streams as read-only LiveData; the implementer owns the mutable sources.
 */
interface RateShowable {

    /**
     * Показывать сообщение с благодарностью за оценку
     */
    val message: LiveData<ItemRatingEvent.Thanks>

    /**
     * Показывать сообщение с просьбой объяснить причину плохой оценки
     */
    val reason: LiveData<Boolean>
}
