/*
 * Fetches region suggestions from the region suggest API for the region repository interface.
 * Popular regions come from one request, whose response PopularRegionsSuggestMapper turns into a
 * list of DataRegion. Paged search is handed to a RegionSuggestPagingSource built from the same
 * API and the A/B test setting.
 */
package ru.melrivel.app2.shared.suggester.data.repository.region;

import io.reactivex.Single;
import java.util.List;
import repository.RegionRepository;
import ru.melrivel.app2.components.models.region.DataRegion;
import search.RegionFilter;
import app.network.api.RegionSuggestApi;

import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionFilter;
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.plugin.abtest.AbTestSetting;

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
	public final Single<List<DataRegion>> getPopularRegionsSuggest() {

		// Filter and request are built with their default values
		ApiV4BaseRequest request = new ApiV4BaseRequest<>(new ApiV4RegionSuggestRequest(
				new ApiV4RegionFilter(),
				5,
				0,
				java.util.Arrays.asList("id", "name", "has_subway", "is_big_city", "geopoint", "specify")));
		Single<ApiV4BaseResponse<ApiV4RegionSuggestResponse>> response = api.suggestRegions(request);
		PopularRegionsSuggestMapper mapper = PopularRegionsSuggestMapper.INSTANCE;
		// The mapper runs only on a successful response; an API error reaches subscribers without
		// calling it.
		return response.map(mapper::invoke);
	}

	@Override
	public final RegionSuggestPagingSource createPagingSource(
			RegionFilter regionFilter,
			boolean searchOverRussia
	) {
		// A new paging source is built on each call, and abTestSetting is used only here in this
		// class.
		return new RegionSuggestPagingSource(searchOverRussia, api, regionFilter, abTestSetting);
	}
}
