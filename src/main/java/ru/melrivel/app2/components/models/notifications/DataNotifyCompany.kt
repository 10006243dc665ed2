/*
 * Copies a v3 notification company's id and name into DataNotifyCompany.
 */
package ru.melrivel.app2.components.models.notifications

import ru.melrivel.app2.components.network.model.v3.response.notify.ApiV3NotifyCompany

fun ApiV3NotifyCompany.toDataModel() = DataNotifyCompany(id, name)
