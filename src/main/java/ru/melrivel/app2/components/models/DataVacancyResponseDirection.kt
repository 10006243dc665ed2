/*
 * Pairs a display name with a Direction and maps the v3 API response direction onto it.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3VacancyResponseDirection

class DataVacancyResponseDirection(
        /**
         * Название направления отклика для отображения пользователю
         */
        val name: String,
        /**
         * Направление отклика
         */
        val direction: Direction
)

/**
 * The API value is matched by its string form, which must exactly equal a Direction constant name,
 * or valueOf throws IllegalArgumentException.
 */
fun ApiV3VacancyResponseDirection.toDataModel() = DataVacancyResponseDirection(
        name = this.name,
        direction = Direction.valueOf(this.direction.toString())
)
