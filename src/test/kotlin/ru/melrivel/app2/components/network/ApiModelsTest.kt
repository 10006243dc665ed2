/*
 * Checks the Gson from getGson against API models. It covers snake_case names in both directions,
 * ApiV6User's fullName, and ApiV5CreateSubscriptionFilter's map of changed fields. It also covers
 * v3 responses whose payload arrives in an unexpected JSON shape. No test needs an Android
 * runtime.
 */
package ru.melrivel.app2.components.network

import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6User
import ru.melrivel.app2.components.network.utils.getGson

/** Rules of the API models that the search, subscription and profile jobs rest on. */
class ApiModelsTest {

    private val gson = getGson()

    @Test
    fun v6UserFullNameAndWireNames() {
        // first_name and last_name map to firstName and lastName, and fullName joins them with a
        // space.
        val user = gson.fromJson("""{"id":7,"first_name":"Ivan","last_name":"Petrov"}""", ApiV6User::class.java)
        assertEquals("Ivan Petrov", user.fullName)
        assertEquals("Ivan", ApiV6User(id = 1, firstName = "Ivan").fullName)
        // Without a first name fullName is null, even when a last name is set, while a lone first
        // name stands alone.
        assertNull(ApiV6User(id = 1, lastName = "Petrov").fullName)
    }

    @Test
    fun subscriptionFilterReportsOnlyChangedFields() {
        val old = ApiV5CreateSubscriptionFilter(minSalary = 50000, specializationIds = listOf(1, 2))
        // A plain copy differs in nothing, so the map is empty.
        assertTrue(old.getChanged(old.copy()).isEmpty())

        // The map is keyed by property name: a value set to null is reported as null, a reordered
        // list counts as changed, and untouched fields do not appear.
        val changed = old.getChanged(old.copy(minSalary = null, specializationIds = listOf(2, 1), hasPhone = true))
        assertEquals(mapOf("minSalary" to null, "specializationIds" to listOf(2, 1), "hasPhone" to true), changed)

        val json = gson.toJson(ApiV5CreateSubscriptionFilter(minSalary = 1, subwayStationIds = listOf(3)))
        // Passing json as the assertion message prints the actual output on failure.
        assertTrue(json, json.contains("\"min_salary\":1") && json.contains("\"subway_station_ids\":[3]"))
    }

    @Test
    fun v3EnvelopesDropPayloadsOfTheWrongShape() {
        val type = object : TypeToken<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>() {}.type
        val base = ApiV3BaseResponse.Deserializer<ApiV3EditCreateCvResponse>()
        val gsonWithEnvelope = com.google.gson.GsonBuilder().registerTypeAdapter(type, base).create()
        // An array where an object is expected yields a null response rather than a parse error.
        assertNull(gsonWithEnvelope.fromJson<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>("""{"response":[]}""", type).response)

        val stringError = gson.fromJson("""{"error":"Server is busy"}""", ApiV3EditCreateCvResponse::class.java)
        // A string error where a field map is expected becomes null, while a map keeps its
        // entries.
        assertNull(stringError.error)
        val fieldErrors = gson.fromJson("""{"error":{"email":"taken"}}""", ApiV3EditCreateCvResponse::class.java)
        assertEquals("taken", fieldErrors.error!!["email"])
    }
}
