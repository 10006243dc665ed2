/*
 * Declares one suspending lookup of a resume by its integer id.
 */
package resume

interface ResumeFetcher {
    suspend fun fetchResume(resumeId: Int): Any?
}
