package ru.melrivel.app2.shared.suggester.domain.models

/**
 * Результат подсказок
 * @param query ключ запроса
 * @param data результат запроса
 */
data class SuggestResult<R> (
    val query: String,
    val data : R
)
