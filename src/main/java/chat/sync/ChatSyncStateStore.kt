package chat.sync

import app.geo.GeoPoint

/**
 * Same base as ChatSyncStateCache, yet a distinct type from it.
 */
class ChatSyncStateStore : L8.a_2<GeoPoint>()
