package user

/**
 * Tells the user's data that a resume of the user changed: the cached user (with its resumes)
 * is dropped, so the next read loads it anew.
 */
fun UserRepository.notifyResumeChanged() = clearCache()
