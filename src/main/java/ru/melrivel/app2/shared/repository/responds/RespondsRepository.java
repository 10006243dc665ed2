/*
 * Declares a one-shot fetch of a list of responds wrapped in the v3 base response. Count, page and
 * filter are all nullable Integers, so each may be left unset.
 */
package ru.melrivel.app2.shared.repository.responds;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond;

public interface RespondsRepository {

    @NotNull
    Single<ApiV3BaseResponse<List<ApiV3Respond>>> getResponds(
        @Nullable Integer count,
        @Nullable Integer page,
        @Nullable Integer filter
    );
}
