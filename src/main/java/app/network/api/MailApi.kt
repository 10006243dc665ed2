/*
 * Retrofit GET to the relative path api that sends all five values, the signature included, as
 * query parameters and emits the user info list once as a Single.
 */
package app.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.melrivel.app2.components.network.model.mailru.MailUserInfoResponse

interface MailApi {

    @GET("api")
    fun getMailUserInfo(
        @Query("app_id") appId: String,
        @Query("method") method: String,
        @Query("session_key") sessionKey: String,
        @Query("sig") signature: String,
        @Query("secure") secureMode: Int
    ): Single<List<MailUserInfoResponse>>
}
