package ru.melrivel.app2.features.email.domain.repository

import java.util.Date

/**
 * Email confirmation: confirms an address by the hash from the confirmation link and asks the
 * server to send the confirmation letter again.
 */
interface EmailConfirmRepository {

    /**
     * Sends the confirm hash; a thrown error means the address was not confirmed.
     */
    suspend fun confirmEmail(param: String)

    /**
     * Asks for the letter to be sent to the address in param; returns when it may be asked again,
     * or null when the server gives no time.
     */
    suspend fun sendEmailConfirmation(param: String): Date?
}
