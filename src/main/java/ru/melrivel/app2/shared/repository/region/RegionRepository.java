/*
 * Declares region detection: a v4 detect request goes in, and the detected region arrives as one
 * Single emission or an error.
 */
package ru.melrivel.app2.shared.repository.region;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region;

public interface RegionRepository {

    @NotNull
    Single<ApiV4Region> detect(@NotNull ApiV4DetectRegionRequest request);
}
