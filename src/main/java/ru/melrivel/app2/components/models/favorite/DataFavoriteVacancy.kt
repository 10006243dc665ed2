/*
 * Describes one favorite vacancy by position, salary range, description, company, city, group tag
 * and an optional response; nine of its ten fields are nullable and eight are mutable.
 */
package ru.melrivel.app2.components.models.favorite

import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.search.DataSearchResponse

/**
 * This is a plain class rather than a data class, so two instances with equal fields are still
 * unequal; response defaults to null, so callers may omit it.
 */
class DataFavoriteVacancy(

        /**
         * ID
         */
        var id: Int,

        /**
         * Должность
         */
        var customPosition: String?,

        /**
         * Оклад от
         */
        var salaryFrom: Int?,

        /**
         * Оклад до
         */
        var salaryTo: Int?,

        /**
         * Описание
         */
        val shortDescription: String?,

        /**
         * Компания
         */
        var dataSearchVacancyResultCompany: DataCompany?,
        var isPaidTopSearch: Boolean?,

        /**
         * Город
         */
        var city: DataCity?,

        /**
         * Группа
         */
        var groupTag: String?,

        val response: DataSearchResponse? = null

)
