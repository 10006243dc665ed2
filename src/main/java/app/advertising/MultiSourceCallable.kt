/*
 * Puts three unrelated blocking lookups behind one Callable so any of them can be run on an
 * executor. The constructor's kind picks the lookup, and target must be the object that lookup
 * expects.
 */
package app.advertising

import app.advertising2.AdvertisingIdProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.appmetrica.analytics.impl.v0_2
import java.util.concurrent.Callable
import ru.melrivel.app2.features.profile.settings.presentation.ProfileLanguageProficiencyViewModelImpl

/**
 * Общий Callable для нескольких источников; kind выбирает источник.
 */
class MultiSourceCallable(
    private val target: Any,
    private val kind: Int
) : Callable<Any?> {
    /**
     * Kind 0 reads proficiency levels through the view model's use case repository, and 1 calls
     * p() on v0_2. Any other value fetches the advertising id and returns an empty string when the
     * id is null. A target of the wrong type throws ClassCastException.
     */
    override fun call(): Any? = when (kind) {
        0 -> (target as ProfileLanguageProficiencyViewModelImpl).profileLanguageUseCase.repository.getProficiencyLevels()
        1 -> (target as v0_2).p()
        else -> AdvertisingIdClient.getAdvertisingIdInfo((target as AdvertisingIdProvider).context).id ?: ""
    }
}
