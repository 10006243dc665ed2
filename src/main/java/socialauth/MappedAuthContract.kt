package socialauth

import android.content.Context
import android.content.Intent
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
import ru.melrivel.app2.shared.socialauth.core.map

/**
 * A social login contract whose parsed result is converted by resultMapping; it launches the same
 * intent as the wrapped contract (see SocialAuthActivityResultContract.map).
 */
class MappedAuthContract<T, R>(
    contract: SocialAuthActivityResultContract<T>,
    resultMapping: (T) -> R
) : SocialAuthActivityResultContract<R>() {

    private val mapped = contract.map(resultMapping)

    override fun createIntent(context: Context, input: String): Intent = mapped.createIntent(context, input)

    override fun parseResult(intent: Intent?): R? = mapped.parseResult(intent)
}
