/*
 * Bundles every section of a company page into one value. Only the general block is required;
 * every other block or list may be null, so each consumer must check before showing it. The data
 * class gives structural equality and hashing over all ten fields.
 */
package app.company2

import ru.melrivel.app2.components.models.image.DraneBex
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock
import ru.melrivel.app2.features.company.domain.entity.company.VerificationMarker
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBenefit
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock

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
    val salaryBlock: CompanySalaryData?
) {
    /**
     * String templates call each nested block's own toString, so printing this value shows the
     * whole tree of sections in one line.
     */
    override fun toString(): String {
        return "CompanyBlocksData(generalBlock=$generalBlock, aboutBlock=$aboutBlock, ratingBlock=$ratingBlock, verificationMarker=$verificationMarker, contactsBlock=$contactsBlock, medias=$medias, benefits=$benefits, brandingImage=$brandingImage, brandingBlocks=$brandingBlocks, salaryBlock=$salaryBlock)"
    }
}
