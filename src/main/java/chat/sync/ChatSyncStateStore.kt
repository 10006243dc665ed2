/*
 * Fixes the base type's parameter to DataGeoPoint and declares no members.
 */
package chat.sync

import ru.melrivel.app2.components.models.DataGeoPoint

class ChatSyncStateStore : L8.a_2<DataGeoPoint>()
