package education

import resume.EducationLevelRepository

/**
 * The education levels a resume can name, from the dictionary repository.
 */
class EducationLevelsUseCase(val repository: EducationLevelRepository)
