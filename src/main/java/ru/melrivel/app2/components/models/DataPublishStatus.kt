/*
 * Maps an API v3 publish status into app data, keeping the status string as is.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3PublishStatus

data class DataPublishStatus(
    val publishDate: DataDate,
    val publishStatus: String
)

fun ApiV3PublishStatus.toDataModel(): DataPublishStatus {
    return DataPublishStatus(
        publishDate = publishDate.toDataModel(),
        publishStatus = publishStatus
    )
}
