/*
 * Resolves a region from a subdomain string by wrapping it in a detect-region request, calling the
 * region API and mapping the response with the invoke mapper.
 */
package ru.melrivel.app2.shared.usecase.region;

import mapping.HintMapFunction;
import regions.RegionApi;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest;

public final class GetRegionBySubDomainUseCase {

	public final RegionApi api;

	public GetRegionBySubDomainUseCase(RegionApi api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(String subDomain) {
		ApiV4DetectRegionRequest request = new ApiV4DetectRegionRequest(subDomain);
		// The response goes straight to the map step; nothing here checks subDomain for null or
		// empty.
		io.reactivex.internal.operators.single.a_2 response = api.detectRegion(request);
		GetRegionBySubDomainUseCase$invoke$1 mapper = GetRegionBySubDomainUseCase$invoke$1.INSTANCE;
		HintMapFunction mapFunction = new HintMapFunction(mapper, 17);
		return new io.reactivex.internal.operators.single.a_2<>(response, mapFunction);
	}
}
