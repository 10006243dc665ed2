/*
 * Declares one geocoding call that sends an ApiV4GeoCoderRequest and emits, through an RxJava
 * Single, the ApiV4GeoCoderResponse wrapped in the v4 base response envelope.
 */
package ru.melrivel.app2.shared.repository.geocoder;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest;
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;

public interface GeocoderRepository {
    @NotNull
    Single<ApiV4BaseResponse<ApiV4GeoCoderResponse>> geoCoder(@NotNull ApiV4GeoCoderRequest request);
}
