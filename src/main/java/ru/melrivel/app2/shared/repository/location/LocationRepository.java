/*
 * Declares two location lookups: one turns a latitude and longitude into a bare ApiV3Region, the
 * other fetches a region by numeric id wrapped in ApiV3BaseResponse.
 */
package ru.melrivel.app2.shared.repository.location;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region;

public interface LocationRepository {

    @NotNull
    public Single<ApiV3Region> getCurrentLocation(double latitude, double longitude);
    @NotNull
    public Single<ApiV3BaseResponse<ApiV3Region>> getFullLocation(long id);
}
