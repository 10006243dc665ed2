package agreements

import kotlinx.coroutines.rx2.await
import storage.OtherStorage
import user.UserRepository

/**
 * What the agreements popup's rule (CanShowUserAgreementsPopup) reads: when the popup was shown last and
 * whether the user has given every agreement the popup asks for.
 */
interface UserAgreementsRepository {

    suspend fun getLastShownTime(): Long

    suspend fun hasAgreed(): Boolean
}

/**
 * The last showing is kept in [storage]; the agreements are the signed-in user's (v6 me.json), the same
 * flags whose rows the popup shows while they are false.
 */
class UserAgreementsRepositoryImpl(
    private val storage: OtherStorage,
    private val userRepository: UserRepository
) : UserAgreementsRepository {

    override suspend fun getLastShownTime(): Long = storage.getUserAgreementsPopupLastShown()

    override suspend fun hasAgreed(): Boolean = userRepository.getUser().await()
        .let { it.mailingSubscribed != false && it.dataTransferAllowed != false }
}
