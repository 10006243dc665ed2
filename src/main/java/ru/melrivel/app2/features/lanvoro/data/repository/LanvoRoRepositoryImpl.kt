/*
 * Delegates every view-counter read, increment and reset to storage unchanged, and builds the
 * motivation model from the API's empty-fields motivation response.
 */
package ru.melrivel.app2.features.lanvoro.data.repository

import app.network.api.ResumeApi
import app.resume5.LanvoRo
import app.resume5.LanvoRoField
import motivation.LanvoRoRepository
import ru.melrivel.app2.features.lanvoro.data.storage.LanvoRoStorage

class LanvoRoRepositoryImpl(
    private val api: ResumeApi,
    private val storage: LanvoRoStorage
) : LanvoRoRepository {

    override suspend fun getCountViews(resumeId: Int, fieldName: String): Int {
        return storage.getCountViews(resumeId, fieldName)
    }

    override suspend fun setViewed(resumeId: Int, fieldName: String, count: Int) {
        storage.setViewed(resumeId, fieldName, count)
    }

    override suspend fun clearViewedData() {
        storage.clearViewedData()
    }

    override suspend fun getMotivation(): LanvoRo {
        val origin = api.getEmptyFieldsMotivation().response
        return LanvoRo(
            resumeId = origin.resumeId,
            fields = origin.fields?.mapNotNull { field ->
                LanvoRoField(
                    weight = field.weight,
                    name = field.field ?: return@mapNotNull null,
                    requiredShow = field.requiredShow
                )
            } ?: emptyList()
        )
    }
}
