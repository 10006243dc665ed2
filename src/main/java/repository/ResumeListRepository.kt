package repository

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.components.models.resume.Resume

/**
 * The user's resumes, cached once loaded. ru.melrivel.app2.shared.resumelist.data.repository.
 * ResumeListRepositoryImpl is the implementation.
 */
interface ResumeListRepository {

    fun clear()

    fun getSoltaRa(): Flow<List<Resume>>

    suspend fun getResumeList(): List<Resume>

    suspend fun refresh()

    fun isCached(): Boolean
}
