/*
 * Runs GetCompanyUseCase.getCompany against in-memory fakes: a repository that returns a sparse
 * company and fixed counters, and an image repository whose preload throws. The assertions pin
 * which blocks the use case builds from this data. The name and url are kept, and the vacancy
 * count is taken from the counters. The contacts, rating and about blocks and the branding image
 * all come out null.
 */
package ru.melrivel.app2.features.company

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrivel.app2.components.models.image.DraneBex
import ru.melrivel.app2.features.company.domain.entity.company.Company
import ru.melrivel.app2.features.company.domain.entity.company.CompanyRepresentation
import ru.melrivel.app2.features.company.domain.entity.counters.CompanyCounters
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository
import ru.melrivel.app2.features.company.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.shared.repository.images.DraneBexRepository
import ru.melrivel.app2.shared.usecase.images.PreloadImageUseCase

class GetCompanyUseCaseTest {

    @Test
    fun `company without address, rating and description gets no contacts, rating or about block`() {
        // A phone but no address, and the office is not shown: the contacts block is hidden.
        val representation = CompanyRepresentation(1, null, true, " ", listOf("+100"), null, null, true, 12f, "site", null)
        val company = Company(
            5, "Acme", null, null, "logo", null, null, null, null, representation,
            null, false, false, null, null, null, null, null
        )
        val repository = object : CompanyRepository {
            override fun getCompany(companyId: Int) = Single.just(company)
            // The fourth counter value, 4, is the number the general block is expected to report
            // as vacancyCount.
            override fun getCompanyCounters(companyId: Int) = Single.just(CompanyCounters(0f, 0, 0, 4))
            override fun getSalaryAggregations(companyId: Int, regionId: Int, professionId: Int) =
                Single.just(CompanySalaryData(0, emptyList()))
        }
        val images = object : DraneBexRepository {
            // error() throws at the call itself rather than returning a failed Single. The test
            // still expects getCompany to finish, with no branding image.
            override fun preload(url: String, width: Int, height: Int): Single<DraneBex> = error("no banner")
        }

        // blockingGet runs the Single on the test thread and rethrows any error it ends with.
        val data = GetCompanyUseCase(repository, PreloadImageUseCase(images)).getCompany(5).blockingGet()

        assertEquals("Acme", data.generalBlock.name)
        assertEquals(4, data.generalBlock.vacancyCount)
        assertEquals("site", data.generalBlock.url)
        assertNull(data.contactsBlock)
        assertNull(data.ratingBlock)
        assertNull(data.aboutBlock)
        assertNull(data.brandingImage)
    }
}
