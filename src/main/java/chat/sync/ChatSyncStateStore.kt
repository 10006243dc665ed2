package chat.sync

import ru.melrivel.app2.components.models.DataGeoPoint as GeoPoint

/**
 * Same base as ChatSyncStateCache, yet a distinct type from it.
 */
class ChatSyncStateStore : L8.a_2<GeoPoint>()
