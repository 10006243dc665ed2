package ru.melrivel.app2.features.resume.create.domain.mapper

import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/** A chosen offer branch as me/resume/offer_branches/set.json takes it: its id and name. */
fun OfferBranches.toApiModel(): ApiV4OfferBranches = ApiV4OfferBranches(id, name, null)
