package ru.melrivel.app2.components.models.dranetra

/**
 * Дата класс кол-во отправленных откликов
 *
 * @param currentCount текущее кол-во откликов
 * @param maxCount максимальное кол-во откликов
 */
data class DataResponseCount(
        val currentCount: Int,
        val maxCount: Int
)
