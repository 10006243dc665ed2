package ru.melrivel.app2.shared.mapper.response

import ru.melrivel.app2.components.models.response.DataResponseVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ResponseVacancy
import ru.melrivel.app2.shared.mapper.company.toDataModel

/**
 * Company is mapped only when present; customPosition fills the title slot.
 * The v3 response vacancy carries no salary or id, so those stay null.
 */
fun ApiV3ResponseVacancy.toDataModel() = DataResponseVacancy(company?.toDataModel(), customPosition, null, null, null)
