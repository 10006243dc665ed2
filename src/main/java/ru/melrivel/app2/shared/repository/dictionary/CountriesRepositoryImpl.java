/*
 * Serves a list of countries, loading the whole list from the network only while countriesCache is
 * empty. Either branch yields a Single of the full list. A final map then passes that list to a
 * function that holds the caller's query, pageSize and page.
 */
package ru.melrivel.app2.shared.repository.dictionary;

import adapters.ConsumerAdapter;
import adapters.ResultAdapter;

import app.network.api.CountriesApi;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesRequest;

import rx.adapters.CallbackFunctionAdapter;
import rx.adapters.CountriesRepository;
import rx.adapters.KindedCallable;
import rx.adapters.ResultFunctionAdapter;

import singles.CachedSingle;

public final class CountriesRepositoryImpl implements CountriesRepository {
    public final CountriesApi dictionaryApi;
    public final ArrayList countriesCache = new ArrayList<>();

    public CountriesRepositoryImpl(CountriesApi countriesApi) {
        this.dictionaryApi = countriesApi;
    }

    @Override
    public final SingleMap getCountries(int page, int pageSize, String query) {
        Single countries;
        // The cache is checked when getCountries is called, not when the Single is subscribed, so
        // every call made while it is still empty builds a new network chain.
        if (!this.countriesCache.isEmpty()) {
            // Serve the countries already loaded into the cache
            countries = new CachedSingle<>(new KindedCallable(this, 0));
        } else {
            // The request always uses the fixed arguments 2000 and 0, whatever page and pageSize
            // the caller passed.
            Single response = this.dictionaryApi.getCountries(new BaseRequest<>(new ApiV5CountriesRequest(2000, 0)));
            SingleMap mapped = new SingleMap<>(response, new ResultAdapter(CountriesRepositoryImpl$getCountries$1.f, 1));
            SingleMap converted = new SingleMap<>(mapped, new ResultFunctionAdapter(CountriesRepositoryImpl$getCountries$2.f, 0));
            // Two maps reshape the reply. The flat map then hands the result to a function bound
            // to this repository, and the Single that function returns becomes the source for the
            // final map.
            countries = new SingleFlatMap<>(converted, new CallbackFunctionAdapter(new CountriesRepositoryImpl$getCountries$countriesSingle$2(this), 0));
        }
        return new SingleMap<>(countries, new ConsumerAdapter(new CountriesRepositoryImpl$getCountries$3(query, pageSize, page), 1));
    }
}
