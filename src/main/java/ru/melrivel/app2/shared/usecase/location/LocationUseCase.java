/*
 * Resolves a region from coordinates or from a region id.
 */
package ru.melrivel.app2.shared.usecase.location;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region;

public interface LocationUseCase {

    /**
     * Maps a latitude and longitude pair to the region there, with no response envelope.
     */
    @NotNull
    Single<ApiV3Region> getCurrentLocation(double latitude, double longitude);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Region>> getFullLocation(long id);
}
