package chat.sync

import ru.melrivel.app2.components.models.DataGeoPoint as GeoPoint

/**
 * Fixes the base type's parameter to GeoPoint and adds no members.
 */
class ChatSyncStateCache : L8.a_2<GeoPoint>()
