package chat.sync

import app.geo.GeoPoint

/**
 * Fixes the base type's parameter to GeoPoint and adds no members.
 */
class ChatSyncStateCache : L8.a_2<GeoPoint>()
