/*
 * Maps the network main-page response into app models: toGaldaZoCollection converts every static
 * and dynamic block through toMainBlockData, turns a null block list into an empty one and
 * attaches the given region id. Each block's type string is uppercased and matched by enum name,
 * so a null type, or one with no matching MainBlockType constant, becomes UNKNOWN rather than
 * failing. Position, payload items and their actions are copied field by field when present and
 * stay null when absent.
 */
package app.galdazo.mapper

import ru.melrivel.app2.components.models.galdazo.MainBlockAction
import ru.melrivel.app2.components.models.galdazo.MainBlockActionType
import ru.melrivel.app2.components.models.galdazo.MainBlockData
import ru.melrivel.app2.components.models.galdazo.MainBlockPayload
import ru.melrivel.app2.components.models.galdazo.MainBlockPosition
import ru.melrivel.app2.components.models.galdazo.MainBlockType
import ru.melrivel.app2.components.models.galdazo.GaldaZoCollection
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageActionType
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageBlock
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigResponse

/**
 * Converts network model [ApiV4MainPageBlock] into app model [MainBlockData].
 */
fun ApiV4MainPageBlock.toMainBlockData(): MainBlockData =
    MainBlockData(
        type = type?.let { typeValue ->
            runCatching { MainBlockType.valueOf(typeValue.uppercase()) }.getOrNull()
        } ?: MainBlockType.UNKNOWN,
        position = position?.let { apiPosition ->
            MainBlockPosition(
                index = apiPosition.index,
                period = apiPosition.period
            )
        },
        title = title,
        payload = payload?.map { apiPayload ->
            MainBlockPayload(
                title = apiPayload.title,
                subtitle = apiPayload.subtitle,
                image = apiPayload.image,
                action = apiPayload.action?.let { apiAction ->
                    MainBlockAction(
                        type = when (apiAction.type) {
                            // Action types map one-to-one by name; the when is an expression that
                            // must cover every value, so adding one to ApiV4MainPageActionType
                            // stops compilation until a branch is added here.
                            ApiV4MainPageActionType.FOR_ME -> MainBlockActionType.FOR_ME
                            ApiV4MainPageActionType.BY_RESUME -> MainBlockActionType.BY_RESUME
                            ApiV4MainPageActionType.BY_LAST_RESPONSE -> MainBlockActionType.BY_LAST_RESPONSE
                            ApiV4MainPageActionType.BY_LAST_VIEW -> MainBlockActionType.BY_LAST_VIEW
                            ApiV4MainPageActionType.BY_COMPANY -> MainBlockActionType.BY_COMPANY
                            ApiV4MainPageActionType.BY_QUERY_GROUP -> MainBlockActionType.BY_QUERY_GROUP
                            ApiV4MainPageActionType.BY_FILTER -> MainBlockActionType.BY_FILTER
                            ApiV4MainPageActionType.BY_RESPONSES -> MainBlockActionType.BY_RESPONSES
                            ApiV4MainPageActionType.PERSONAL -> MainBlockActionType.PERSONAL
                            ApiV4MainPageActionType.VACANCY_BY_VIEWS -> MainBlockActionType.VACANCY_BY_VIEWS
                            // A missing action type stays null instead of falling back to a
                            // default, unlike the block type; the action is still built with its
                            // query and ids.
                            null -> null
                        },
                        query = apiAction.query,
                        companyId = apiAction.companyId,
                        resumeId = apiAction.resumeId,
                        vacancyId = apiAction.vacancyId
                    )
                }
            )
        },
        recommendationId = recommendationId
    )

/**
 * Converts network config [ApiV4MainPageConfigResponse] into app model [GaldaZoCollection].
 */
fun ApiV4MainPageConfigResponse.toGaldaZoCollection(
    regionId: Int
): GaldaZoCollection =
    GaldaZoCollection(
        regionId = regionId,
        staticBlocks = staticBlocks?.map { it.toMainBlockData() } ?: emptyList(),
        dynamicBlocks = dynamicBlocks?.map { it.toMainBlockData() } ?: emptyList()
    )
