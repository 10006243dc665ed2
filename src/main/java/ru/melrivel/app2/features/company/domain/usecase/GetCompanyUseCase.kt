/*
 * Builds the company screen model from three repository requests: the company itself, its
 * counters, and salary aggregations. The company request is chained with an optional preload of
 * the branding banner, so it yields a pair of company and Optional image. Single.zip waits for all
 * three results and merges them in one function that derives the general, about, rating and
 * contacts blocks and passes media, benefits, branding and salary data through. If any of the
 * three Singles fails, the returned Single fails with that error.
 */
package ru.melrivel.app2.features.company.domain.usecase

import app.company2.AboutCompanyBlock
import app.company2.CompanyBlocksData
import app.company2.ContactsBlock
import app.company2.GeneralBlock
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock
import ru.melrivel.app2.shared.usecase.images.PreloadImageUseCase
import ru.melrivel.app2.features.company.domain.entity.company.CompanyRepresentation
import java.util.Optional
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlin.jvm.optionals.getOrNull

class GetCompanyUseCase(
    private val companyRepository: CompanyRepository,
    private val preloadImage: PreloadImageUseCase
) {

    fun getCompany(companyId: Int): Single<CompanyBlocksData> {
        // The banner is wrapped in an Optional because an RxJava Single cannot emit null; a
        // missing banner gives Optional.empty() and skips the preload call.
        val companyDetailsWithRepresentation = companyRepository
            .getCompany(companyId)
            .flatMap { company ->
                val banner = company.branding?.banner
                (if (banner == null) Single.just(Optional.empty()) else preloadImage(banner).map { Optional.of(it) })
                    .map { company to it }
            }

        // The counters supply the vacancy count for the general block and the rating and feedback
        // count for the rating block.
        val count = companyRepository.getCompanyCounters(companyId)
        val representation = companyRepository.getSalaryAggregations(companyId, 3, 0)

        return Single.zip(
            companyDetailsWithRepresentation,
            count,
            representation,
            Function3 { companyDetailsWithRepresentation,
                        vacancyCount, representation ->

                val company = companyDetailsWithRepresentation.first
                val companyMainRepresentation = company.companyMainRepresentation

                // Null settings are treated as office view switched off.
                val isViewOffice = company.settings?.isViewOffice ?: false
                val phones = companyMainRepresentation?.phones
                val address = companyMainRepresentation?.address
                // Contacts are hidden when there are neither phones nor an address, or when the
                // address is blank and office view is off. For example, with phones present and a
                // blank address, isViewOffice true keeps the contacts, while isViewOffice false
                // hides them.
                val hideMap = (phones.isNullOrEmpty() && address.isNullOrBlank()) ||
                        (address.isNullOrBlank() && !isViewOffice)

                val generalBlock = GeneralBlock(
                    vacancyCount = vacancyCount.vacanciesCount,
                    name = company.name,
                    logo = company.logo,
                    url = companyMainRepresentation?.webSite,
                    fullWebSite = null
                )

                // The about block becomes null only when the company is unverified and all four
                // text fields are null or blank; a verified company always gets the block, even
                // with no text.
                val aboutBlock = company.takeUnless {
                    !it.isVerified &&
                            it.shortDescription.isNullOrBlank() &&
                            it.type.isNullOrBlank() &&
                            it.companySize.isNullOrBlank() &&
                            it.companyTypeOfOwnership.isNullOrBlank()
                }?.let {
                    AboutCompanyBlock(
                        description = it.shortDescription,
                        verified = it.isVerified,
                        companySize = it.companySize,
                        type = it.type,
                        companyOwnerType = it.companyTypeOfOwnership,
                        isSbbol = it.isSbbol
                    )
                }

                // Falls back to zoom 16f when there is no main representation or its mapZoom is
                // null.
                fun getZoom(companyMainRepresentation: CompanyRepresentation?) =
                    companyMainRepresentation?.mapZoom ?: 16f

                // A rating block appears only for a strictly positive common rating; zero or
                // negative gives null.
                val ratingBlock: RatingBlock? = if (vacancyCount.commonRating > 0F) {
                    RatingBlock(
                        commonRating = vacancyCount.commonRating,
                        feedbacksCount = vacancyCount.feedbacksCount
                    )
                } else {
                    null
                }

                // блока контактов может и не быть
                var contactsBlock: ContactsBlock? = null
                if (!hideMap) {
                    // Map pins keep only representations flagged isShowOnMap that have a non-null
                    // point; a null representations list leaves coordinates null.
                    contactsBlock = ContactsBlock(
                        officialName = null,
                        address = address,
                        phones = phones,
                        mainCoordinate = companyMainRepresentation?.point,
                        coordinates = company.representations
                            ?.mapNotNull { if (it.isShowOnMap) it.point else null },
                        mapZoom = getZoom(companyMainRepresentation),
                        isShowMap = isViewOffice
                    )
                }

                // An empty Optional turns into null, so brandingImage is null whenever the company
                // had no banner.
                val companyRatingModel = companyDetailsWithRepresentation.second.getOrNull()

                CompanyBlocksData(
                    generalBlock = generalBlock,
                    aboutBlock = aboutBlock,
                    ratingBlock = ratingBlock,
                    verificationMarker = company.verificationMarkers,
                    contactsBlock = contactsBlock,
                    medias = company.medias,
                    benefits = company.benefits,
                    brandingImage = companyRatingModel,
                    brandingBlocks = company.branding?.blocks,
                    salaryBlock = representation
                )
            }
        )
    }
}
