/*
 * Forwards a resume id to ResumeViewsApi.fetchResumeViews, suspending until it returns, and hands
 * back its result unchanged.
 */
package ru.melrivel.app2.shared.resume.data.repository

class ResumeViewsRepositoryImpl(
    private val repository: ResumeViewsApi
) {

    /**
     * Get resume views
     */
    suspend fun getResumeViews(resumeId: Int) = repository.fetchResumeViews(resumeId)
}
