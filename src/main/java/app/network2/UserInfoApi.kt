package app.network2

import io.reactivex.Single as t_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import app.yandex.YandexUserData

interface UserInfoApi {
    /**
     * The token is sent as the Authorization header; the query string asks for JSON output.
     */
    @f_2("/info?format=json&with_openid_identity=false")
    fun getUserInfo(@i_2("Authorization") token: String): t_2<YandexUserData>
}
