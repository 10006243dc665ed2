package experiences

import ru.melrivel.app2.components.models.experience.DataExperience

/**
 * The total work experience choices of a resume.
 */
class ExperiencesUseCase(val repository: ExperiencesDictionary)

/**
 * The experience dictionary, as the app's experience repository
 * (shared.repository.experiences.ExperienceRepositoryImpl) defines it: ids -1 (none) to 5 (five
 * years or more).
 */
class ExperiencesDictionary {
    private val dictionary: List<DataExperience> by lazy {
        listOf(
            DataExperience(-1, "Без опыта"),
            DataExperience(0, "Менее года"),
            DataExperience(1, "1 год"),
            DataExperience(2, "2 года"),
            DataExperience(3, "3 года"),
            DataExperience(4, "4 года"),
            DataExperience(5, "5 лет и более")
        )
    }

    fun getExperiences(): List<DataExperience> = dictionary
}
