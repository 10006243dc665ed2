/*
 * Supplies a fixed recruitment rule: the minimum employment age, held as the constant 14.
 */
package ru.melrivel.app2.shared.repository.resume

class RecruitmentRequirementsRepositoryImpl : RecruitmentRequirementsRepository {

    override fun getMinimumAgeForEmployment(): Int = MINIMUM_AGE_FOR_EMPLOYMENT

    companion object {
        private const val MINIMUM_AGE_FOR_EMPLOYMENT = 14
    }
}
