/*
 * When a is called, it stores the chosen social login type through the owner's tokenSource
 * repository, then calls b on the emitter.
 */
package app.sociallogin

import Nb.c_2
import io.reactivex.CompletableSource
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

class SocialLoginCompletableSource(
    val owner: SocialLoginCompletion,
    val socialLoginType: SocialLoginType
) : CompletableSource {
    override fun a(emitter: c_2) {
        owner.tokenSource.socialLoginRepository.saveSocialLoginType(socialLoginType)
        emitter.b()
    }
}
