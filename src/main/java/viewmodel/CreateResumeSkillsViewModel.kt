package viewmodel

/**
 * The skills step of the step-by-step resume creation: "next" sends the chosen skills and the
 * flow goes on.
 */
interface CreateResumeSkillsViewModel : SkillsViewModel {

    fun onRetry()

    fun onSaveClick()

    fun onBackClick()
}
