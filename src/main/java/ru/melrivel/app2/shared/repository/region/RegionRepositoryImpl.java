/*
 * Asks the server to detect a region. The given request is wrapped in an ApiV4BaseRequest and sent
 * through apiService. Each successful reply is mapped by RegionRepositoryImpl$detect$1.f through a
 * ResponseMapper, while errors pass through unmapped.
 */
package ru.melrivel.app2.shared.repository.region;

import app.network.api.ApiV4Service;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.advertising.ResponseMapper;

import regions.RegionApi;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest;

public final class RegionRepositoryImpl implements RegionApi {
    public final ApiV4Service apiService;

    public RegionRepositoryImpl(ApiV4Service apiV4Service) {
        this.apiService = apiV4Service;
    }

    @Override
    public final SingleMap detect(ApiV4DetectRegionRequest apiV4DetectRegionRequest) {
        Single response = this.apiService.detectRegion(new ApiV4BaseRequest<>(apiV4DetectRegionRequest));
        return new SingleMap<>(response, new ResponseMapper(RegionRepositoryImpl$detect$1.f, 13));
    }
}
