package motivation

import app.resume5.LanvoRo

/**
 * The resume-filling motivation: the empty fields the API asks to fill, and the local view counts
 * of each field's prompt.
 */
interface LanvoRoRepository {
    suspend fun getCountViews(resumeId: Int, fieldName: String): Int

    suspend fun setViewed(resumeId: Int, fieldName: String, count: Int)

    suspend fun clearViewedData()

    suspend fun getMotivation(): LanvoRo
}
