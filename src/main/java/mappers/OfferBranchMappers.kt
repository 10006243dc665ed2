package mappers

import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/** An offer branch of offer_branches.json with its children; a missing name becomes empty. */
fun ApiV4OfferBranches.toDomainModel(): OfferBranches =
    OfferBranches(id, name.orEmpty(), children.orEmpty().map { it.toDomainModel() })
