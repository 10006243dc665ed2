/*
 * Data access contract for a company: the company itself, its counters, and salary aggregations
 * filtered by region and profession. Each result arrives as an RxJava Single, which emits one
 * value or an error.
 */
package ru.melrivel.app2.features.company.domain.repository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.domain.entity.company.Company;
import ru.melrivel.app2.features.company.domain.entity.counters.CompanyCounters;
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData;

public interface CompanyRepository {
    @NotNull
    Single<Company> getCompany(int companyId);

    @NotNull
    Single<CompanyCounters> getCompanyCounters(int companyId);

    @NotNull
    Single<CompanySalaryData> getSalaryAggregations(int companyId, int regionId, int professionId);
}
