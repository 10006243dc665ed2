/*
 * Converts the network company response into the domain Company and keeps only part of its fields,
 * so description pages, awards, stats, verifications and several flags are not carried over.
 */
@file:JvmName("ApiV4CompanyResponseKt")

package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.Company

/**
 * Null lists stay null rather than becoming empty. Benefits and medias use mapNotNull, so items
 * whose conversion yields null are dropped, while branches and representations keep every item.
 */
fun ApiV4CompanyResponse.toEntity() =
    Company(
        id = id,
        name = name,
        slug = slug,
        offerBranches = offerBranches?.map { it.toEntity() },
        logo = logo?.urlOriginal,
        type = type,
        shortDescription = shortDescription,
        companySize = companySize?.name,
        companyTypeOfOwnership = companyTypeOfOwnership?.name,
        companyMainRepresentation = companyMainRepresentation?.toEntity(),
        benefits = benefits?.mapNotNull { it.toEntity() },
        isVerified = isVerified,
        isSbbol = isSbbol,
        medias = medias?.mapNotNull { it.toEntity() },
        representations = representations?.map { it.toEntity() },
        settings = settings?.toEntity(),
        verificationMarkers = verificationMarkers?.toEntity(),
        branding = branding?.toEntity()
    )
