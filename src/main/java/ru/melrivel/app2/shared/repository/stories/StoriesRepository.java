/*
 * Loads stories by sending a v4 stories request and emitting the v4 stories response once through
 * a Single.
 */
package ru.melrivel.app2.shared.repository.stories;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4StoriesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StoriesResponse;

public interface StoriesRepository {

    @NotNull
    Single<ApiV4StoriesResponse> getStories(@NotNull ApiV4StoriesRequest request);

}
