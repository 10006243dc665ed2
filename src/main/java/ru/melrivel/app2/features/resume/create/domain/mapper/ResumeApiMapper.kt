/*
 * Converts the general-data block into the v4 API resume model so it can be sent to the network
 * layer. Fields are copied one to one, and gender, citizenship and city go through the shared
 * toApiV4Model mappers.
 */
package ru.melrivel.app2.features.resume.create.domain.mapper

import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model
import ru.melrivel.app2.shared.mapper.region.toApiV4Model

/**
 * secondName maps to lastName and surname to middleName. A null gender, citizenship or city stays
 * null instead of being converted, and a null id passes through unchanged.
 */
fun GeneralData.toApiModel(id: Int?) = ApiV4Resume(
    id = id,
    phone = this.phone,
    email = this.email,
    firstName = this.firstName,
    lastName = this.secondName,
    middleName = this.surname,
    birthAt = this.birthday,
    gender = this.gender?.toApiV4Model(),
    citizenship = this.citizenship?.toApiV4Model(),
    region = this.city?.toApiV4Model(),
    isMarried = this.isMarried,
    hasChildren = this.hasChildren
)
