/*
 * Turns a v4 stories response into a list of data-layer stories, mapping each story's id, names,
 * image and vacancy count one to one.
 */
package ru.melrivel.app2.shared.mapper.stories

import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StoriesResponse
import ru.melrivel.app2.components.network.apimodel.v4.stories.ApiV4Story

/**
 * The stories of a response, in the server's order.
 */
fun ApiV4StoriesResponse.toStories(): List<DataStory> = stories.map { it.toDataModel() }

/**
 * Every field is copied as is, with no defaults.
 */
fun ApiV4Story.toDataModel(): DataStory {
    return DataStory(
        id = id,
        name = name,
        shortName = shortName,
        image = image,
        vacancyCount = vacancyCount
    )
}
