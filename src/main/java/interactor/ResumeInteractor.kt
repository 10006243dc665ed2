package interactor

import repository.ResumeListRepository

/**
 * Gives AuthNavigationViewModelImpl the user's resume list, to decide after a sign-in whether
 * resume creation opens.
 */
class ResumeInteractor(val repository: ResumeListRepository)
