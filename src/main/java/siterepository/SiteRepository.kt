package siterepository

/**
 * The site's hosts record: getRecordDetailsByName gives the record of this app's site (null when
 * there is none), whose v3Url is the host the site is served from.
 */
interface SiteRepository {

    suspend fun getRecordDetailsByName(): SiteRecordDetails?
}

/**
 * One hosts record of the site; v3Url is a host name without scheme, e.g. "www.example.ru".
 */
data class SiteRecordDetails(
    val v3Url: String
)
