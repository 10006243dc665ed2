/*
 * Builds v4 company API requests from plain ids and turns each api single into a mapped single.
 * Every method wraps its request in ApiV4BaseRequest, calls the matching CompanyApi method and
 * attaches a per-endpoint mapper through SingleMap, which applies it to the emitted response while
 * errors pass through unmapped. No state is kept beyond the injected api.
 */
package ru.melrivel.app2.features.company.data.repository;

import adapters.FunctionAdapter;

import company.api.CompanyApi;

import companyrepository.CompanyRepository;

import api.v4.request.CompanyRequest;

import app.api.request.ApiV4CompanyCountersRequest;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import kotlin.collections.EmptyList;

import listutils.ListUtils;

import mappers.MapFunction;
import mappers.MapperWrapper;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;

import rxsources.ResponseSingle;

import app.api.company.ApiV4CompanySalaryRequest;

public final class CompanyRepositoryImpl implements CompanyRepository {
    public final CompanyApi api;

    public CompanyRepositoryImpl(CompanyApi companyApi) {
        this.api = companyApi;
    }

    @Override
    public final SingleMap getCompany(int companyId) {
        // The five names go to CompanyRequest as its third argument, after an empty list and the
        // id; the list is rebuilt on every call.
        List list = ListUtils.toList(new String[]{"branding", "representations", "medias", "settings", "verification_markers"});
        CompanyRequest companyRequest = new CompanyRequest(EmptyList.INSTANCE, companyId, list);
        ResponseSingle company = this.api.getCompany(new ApiV4BaseRequest<>(companyRequest));
        return new SingleMap<>(company, new MapFunction(CompanyRepositoryImpl$getCompany$1.INSTANCE, 13));
    }

    @Override
    public final SingleMap getSalaryAggregations(int companyId, int year, int salaryCount) {
        // The three ints are passed through unchanged and in order, so callers must supply
        // companyId, year and salaryCount in that order.
        ResponseSingle aggregations = this.api.getSalaryAggregates(new ApiV4BaseRequest<>(new ApiV4CompanySalaryRequest(companyId, year, salaryCount)));
        return new SingleMap<>(aggregations, new MapperWrapper(CompanyRepositoryImpl$getSalaryAggregations$1.INSTANCE, 11));
    }

    @Override
    public final SingleMap getCompanyCounters(int companyId) {
        ResponseSingle counters = this.api.getCompanyCounters(new ApiV4BaseRequest<>(new ApiV4CompanyCountersRequest(companyId)));
        return new SingleMap<>(counters, new FunctionAdapter(CompanyRepositoryImpl$getCompanyCounters$1.INSTANCE, 16));
    }
}
