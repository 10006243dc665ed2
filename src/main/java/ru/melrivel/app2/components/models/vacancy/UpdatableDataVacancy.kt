package ru.melrivel.app2.components.models.vacancy

/**
 * Класс, в котором хранится данные о вакансии, которые могут обновляться
 */
open class UpdatableDataVacancy(var isFavorite: Boolean,
                                var isWasShowed: Boolean)
