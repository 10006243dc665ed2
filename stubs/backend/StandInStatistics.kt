package backend

/**
 * Part of the stand-in backend (StandInBackend): v4 me/statistics.json (ApiV4StatisticsResponse), the user's counts
 * from what the stand-in holds: the responses with news ([responds]), the resumes' views not yet seen ([resumes]) and
 * the saved searches with new vacancies ([savedSearches]; StandInSubscriptions gives each none). Null for any other request.
 */
class StandInStatistics(private val responds: StandInResponses, private val resumes: StandInResumes, private val savedSearches: Map<Long, String>) {

    fun answer(path: String): String? = if (!path.endsWith(PATH)) null else
        """{"response":{"new_responses_count":${responds.responses.count { it.hasNew }},"new_views_count":${resumes.newViews()},""" +
            """"subscriptions_with_new_vacancies_count":${savedSearches.keys.count { StandInSubscriptions.NEW_VACANCIES > 0 }}}}"""

    companion object {
        const val PATH = "/v4/me/statistics.json"
    }
}
