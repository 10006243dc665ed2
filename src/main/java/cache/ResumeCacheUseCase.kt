package cache

import resume.EducationLevelRepository

/**
 * Gives the resume screens the education levels repository (getEducationLevels(isShort) keeps the
 * loaded lists in memory).
 */
class ResumeCacheUseCase(val repository: EducationLevelRepository)
