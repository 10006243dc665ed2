/*
 * Gson model of the code-send reply: a success flag, an optional wait before the next attempt, and
 * the logins the code was sent to.
 */
package ru.melrivel.app2.features.auth.data.model.code

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.auth.data.model.SentLoginResponse

data class CodeSendResponseV6(
  val success: Boolean,
  @SerializedName("pause_until_next_attempt") val pauseUntilNextAttempt: Int?,
  @SerializedName("sent_logins") val sentLogins: List<SentLoginResponse>?
)
