/*
 * Maps a v3 notification vacancy to DataNotifyVacancy, which carries only the title and no id.
 */
package ru.melrivel.app2.shared.mapper.notifications

import ru.melrivel.app2.components.models.notifications.DataNotifyVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotifyVacancy

fun ApiV3NotifyVacancy.toDataModel(): DataNotifyVacancy {
    return DataNotifyVacancy(
            title = title
    )
}
