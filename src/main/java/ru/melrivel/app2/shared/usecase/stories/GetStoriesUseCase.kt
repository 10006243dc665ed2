/*
 * Fetches the stories for a region through StoriesRepository and maps the response to DataStory
 * items.
 */
package ru.melrivel.app2.shared.usecase.stories

import io.reactivex.Single
import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4StoriesRequest
import ru.melrivel.app2.shared.repository.stories.StoriesRepository
import ru.melrivel.app2.shared.mapper.stories.toStories

class GetStoriesUseCase(
    private val storiesRepository: StoriesRepository
) {

    companion object {
        val FIELDS_DEFAULT = listOf("id", "name", "short_name", "image", "vacancy_count")
    }

    /**
     * Because fields comes before the required regionId, a caller who keeps the default fields
     * must name the argument, as in invoke(regionId = id).
     */
    fun invoke(fields: List<String> = FIELDS_DEFAULT, regionId: Long): Single<List<DataStory>> {
        return storiesRepository.getStories(ApiV4StoriesRequest(fields, regionId))
            .map { it.toStories() }
    }
}
