package ru.melrivel.app2.shared.repository.notification

import android.app.Application
import app.network.api.ApiV4Service
import notificationmodel.NotificationSettingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.testenv.FakeBackend

/** The mailing groups as the profile's notification settings: on when subscribed, saved back as subscriptions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRepositoryImplTest {

    @Test
    fun subscribedGroupsAreTheSelectedSettingsAndSavingSendsEachGroupsFlag() {
        val backend = FakeBackend()
        val repository = NotificationRepositoryImpl(
            backend.api<ApiV4Service>(), "device-1", "agent", backend.api<ApiV3CloudService>("API_V3")
        )

        backend.reply(
            """{"response":{"total":2,"rows":[
               {"id":7,"can_offer_subscribe":true,"is_subscribed":true,"name":"Новые вакансии","order":1,"status":1,"transport_type_id":3,"type":2},
               {"id":9,"can_offer_subscribe":true,"is_subscribed":false,"name":null,"order":2,"status":1,"transport_type_id":3,"type":2}]}}"""
        )
        val state = repository.getSettings().blockingGet()
        assertEquals("/v4/me/mailouts/groups.json", backend.calls[0].path)
        assertEquals(listOf(7 to "Новые вакансии", 9 to ""), state.notifications.map { it.id to it.name })
        assertEquals(setOf(7), state.selectedNotifications)

        backend.reply("""{"response":{"total":2,"rows":[]}}""")
        repository.save(listOf(NotificationSettingItem(7, false), NotificationSettingItem(9, true))).blockingAwait()
        assertEquals("/v4/me/mailouts/groups/action.json", backend.calls[1].path)
        val groups = backend.calls[1].body.getAsJsonObject("request").getAsJsonArray("groups")
            .associate { it.asJsonObject["id"].asInt to it.asJsonObject["is_subscribed"].asBoolean }
        assertEquals(mapOf(7 to false, 9 to true), groups)
    }
}
