package ru.melrivel.app2.features.lanvoro.data.storage

/**
 * Local counts of how often each resume field's motivation was shown, per resume id and field name.
 */
interface LanvoRoStorage {
    suspend fun setViewed(id: Int, fieldName: String, count: Int)

    suspend fun getCountViews(id: Int, fieldName: String): Int

    suspend fun clearViewedData()
}
