/*
 * Suspending contract for loading resume pages by page number and query, with or without a count,
 * and for fetching a resume. Page results are returned untyped as Any?.
 */
package app.resume.source

interface ResumeDataSource {
    suspend fun loadPageWithFilter(page: Int, query: String, count: Int): Any?
    suspend fun loadPage(page: Int, query: String): Any?
    suspend fun fetchResume()
}
