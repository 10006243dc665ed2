package network

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexScheme
import ru.melrivel.app2.shared.core.livedata.Event

/**
 * The Sber ID sign-in results as the app receives them (the redirect's scheme and the
 * authorization code); the auth DalbeNexRepositoryImpl provides them.
 */
interface NetworkSource {

    fun resultLiveData(): LiveData<Event<DataDalbeNexScheme>>

    fun codeLiveData(): LiveData<Event<DataDalbeNexCode>>
}
