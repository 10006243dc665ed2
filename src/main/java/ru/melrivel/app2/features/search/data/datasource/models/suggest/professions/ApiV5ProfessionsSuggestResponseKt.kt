/*
 * Maps the whole profession reply to its domain form by converting each entry through
 * ApiV5ProfessionsItem.toDataModel, keeping the list order and passing total unchanged.
 */
@file:JvmName("ApiV5ProfessionsSuggestResponseKt")

package ru.melrivel.app2.features.search.data.datasource.models.suggest.professions

import ru.melrivel.app2.features.search.domain.entity.professions.ProfessionsSuggestResponse

fun ApiV5ProfessionsSuggestResponse.toDataModel(): ProfessionsSuggestResponse =
    ProfessionsSuggestResponse(
        total = total,
        professions = professions.map { it.toDataModel() }
    )
