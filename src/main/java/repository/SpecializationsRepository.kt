package repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.ResumeSpecialization

/**
 * Resume specializations dictionary: the whole list, or the entries whose name matches a query.
 */
interface SpecializationsRepository {

    fun findSpecializations(query: String?): Single<List<ResumeSpecialization>>

    fun getSpecializations(): Single<List<ResumeSpecialization>>
}
