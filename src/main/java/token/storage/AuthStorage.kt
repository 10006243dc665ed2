/*
 * Contract for storing and reading the V3 token, the V4 token and the user id.
 */
package token.storage

import ru.melrivel.app2.components.models.token.DataApiV3Token

interface AuthStorage {

    fun saveV3Token(token: DataApiV3Token?)

    fun getV3Token(): DataApiV3Token?

    fun saveV4Token(token: String?)

    fun saveUserId(userId: String?)


    fun getV4Token(): String?


    fun getUserId(): String?
}
