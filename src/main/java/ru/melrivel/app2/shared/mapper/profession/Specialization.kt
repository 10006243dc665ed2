/*
 * Copies id, name and slug from a v4 specialization into Specialization, used when building
 * Profession.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.Specialization
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Specialization

fun ApiV4Specialization.toDataModel() = Specialization(
    id = id,
    name = name,
    slug = slug
)
