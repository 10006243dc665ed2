package chat.sync

import ru.melrivel.app2.components.models.DataGeoPoint

/**
 * Fixes the base type's parameter to DataGeoPoint and adds no members.
 */
class ChatSyncStateCache : L8.a_2<DataGeoPoint>()
