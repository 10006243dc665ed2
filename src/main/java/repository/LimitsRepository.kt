package repository

import model.Limit
import ru.melrivel.app2.components.models.limits.LimitType

/** The user's limits per kind; LimitsRepositoryImpl keeps them from the API with defaults. */
interface LimitsRepository {

    fun getLimit(type: LimitType): Limit

    /** Loads the limits from the API and keeps them (the data load on start calls it). */
    suspend fun updateLimits()
}
