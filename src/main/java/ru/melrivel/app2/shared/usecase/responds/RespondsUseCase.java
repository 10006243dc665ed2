/*
 * Declares a single call that fetches a list of responds as an RxJava Single wrapped in the v3
 * base response; id, offset and limit may each be null.
 */
package ru.melrivel.app2.shared.usecase.responds;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Respond;

public interface RespondsUseCase {

    @NotNull
    Single<ApiV3BaseResponse<List<ApiV3Respond>>> getResponds(@Nullable Integer id, @Nullable Integer offset, @Nullable Integer limit);

}
