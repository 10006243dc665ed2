package ru.melrivel.app2.shared.suggester.data.repository.region;

import reactive.SingleResponse;
import repository.RegionRepository;
import app.advertising.ResponseMapper;
import search.RegionFilter;
import app.network.api.RegionSuggestApi;

import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionFilter;
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.plugin.abtest.AbTestSetting;

/**
 * Region suggestions come from the API, and paging behaviour is passed the A/B test setting.
 */
public final class RegionsRepositoryImpl implements RegionRepository {

	public final RegionSuggestApi api;
	public final AbTestSetting abTestSetting;

	public RegionsRepositoryImpl(
			RegionSuggestApi api,
			AbTestSetting abTestSetting
	) {
		this.api = api;
		this.abTestSetting = abTestSetting;
	}

	@Override
	public final io.reactivex.internal.operators.single.a_2 getPopularRegionsSuggest() {

		// Filter and request are built with their default values
		ApiV4BaseRequest request = new ApiV4BaseRequest<>(new ApiV4RegionSuggestRequest(
				new ApiV4RegionFilter(
						null, null, null, false,
						null, null, 63, null),
				5,
				0,
				null, 8, null));
		// The request is not sent here; the returned single carries out the call when it is
		// subscribed.
		SingleResponse response = api.suggestRegions(request);
		RegionsRepositoryImpl$getPopularRegionsSuggest$1 mapper = RegionsRepositoryImpl$getPopularRegionsSuggest$1.INSTANCE;
		ResponseMapper responseMapper = new ResponseMapper(mapper, 8);
		return new io.reactivex.internal.operators.single.a_2<>(response, responseMapper);
	}

	@Override
	public final RegionSuggestPagingSource createPagingSource(
			RegionFilter regionFilter,
			boolean searchOverRussia
	) {
		// A new paging source is built on every call, so each search starts from the first page
		// with the given filter and flag.
		return new RegionSuggestPagingSource(searchOverRussia, api, regionFilter, abTestSetting);
	}
}
