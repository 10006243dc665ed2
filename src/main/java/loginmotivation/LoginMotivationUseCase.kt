package loginmotivation

import login.UserRepository

/**
 * The log-in motivation popup's use case: its [repository] (LoginMotivationRepositoryImpl) keeps when the
 * popup was last shown and says whether it is due again.
 */
class LoginMotivationUseCase(val repository: UserRepository)
