/*
 * Builds the work for a social login: picks a Completable by login type, then passes a
 * SocialLoginCompletableSource to its b method so the type gets saved.
 */
package app.sociallogin

import io.reactivex.Completable
import Wb.b_2
import Wb.d_2
import appclient.GetAppClientIdUseCase
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import sociallogin.SocialLoginUseCase
import sociallogin.VkInitParams
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import app.actions.ActionRunnable

class SocialLoginCompletion(
    val tokenSource: SocialLoginUseCase,
    val fallbackSource: GetAppClientIdUseCase,
    val sessionStore: VkInitParams
) {
    fun loginWith(socialLoginType: SocialLoginType): CompletableAndThenCompletable {
        val completable: Completable = when (socialLoginType) {
            SocialLoginType.VK -> {
                // Stored VK token, or the client id when none is stored
                val token = fallbackSource.tokens["social_vk_token"] ?: fallbackSource.clientId
                // Only VK builds a runnable, from 1, the token and sessionStore; if tokens maps
                // "social_vk_token" to "abc" the token is "abc", otherwise clientId is passed.
                d_2(
                    ActionRunnable(
                        1,
                        token,
                        sessionStore
                    )
                )
            }

            else -> {
                // Every other login type takes b_2.b instead of a runnable.
                b_2.b
            }
        }
        // The source is built for every branch, so the same socialLoginType is saved whether it is
        // VK or not.
        return completable.b(SocialLoginCompletableSource(this, socialLoginType))
    }
}
