/*
 * Maps each API profession to its data model and keeps the order, giving the list type that
 * PopularProfessionsConsumer accepts, and an empty input gives an empty output.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.DataPopularProfession
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.response.ApiV4Professions

internal object PopularProfessionsMapper : Function<List<ApiV4Professions>, List<DataPopularProfession>> {
    override fun apply(professions: List<ApiV4Professions>): List<DataPopularProfession> {
        return professions.map { it.toDataModel() }
    }
}
