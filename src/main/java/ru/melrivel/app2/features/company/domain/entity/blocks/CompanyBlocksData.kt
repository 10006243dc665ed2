/*
 * Gathers every section of a company page into one value. Only generalBlock is required; every
 * other section is nullable, so a page can be built without it. salaryBlock also defaults to null,
 * so a constructor call may leave it out entirely, while the other sections must always be passed,
 * even if null.
 */
package ru.melrivel.app2.features.company.domain.entity.blocks

import ru.melrivel.app2.components.models.image.DraneBex
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBenefit
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia
import ru.melrivel.app2.features.company.domain.entity.company.VerificationMarker
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData

data class CompanyBlocksData(
    val generalBlock: GeneralBlock,
    val aboutBlock: AboutCompanyBlock?,
    val ratingBlock: RatingBlock?,
    val verificationMarker: VerificationMarker?,
    val contactsBlock: ContactsBlock?,
    val medias: List<CompanyMedia>?,
    val benefits: List<CompanyBenefit>?,
    val brandingImage: DraneBex?,
    val brandingBlocks: List<CompanyBrandingBlock>?,
    val salaryBlock: CompanySalaryData? = null,
)
