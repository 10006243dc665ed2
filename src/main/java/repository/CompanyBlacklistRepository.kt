package repository

import app.complaint.ComplaintResult
import paging.loader.PageLoader

/**
 * Adds a company to the user's blacklist or takes it off. The DI binds the implementation as
 * PageLoader, this interface's renamed form: loadPage adds, loadNextPage removes.
 */
interface CompanyBlacklistRepository : PageLoader {

    suspend fun addToBlacklist(companyId: Int): ComplaintResult

    suspend fun removeFromBlackList(companyId: Int): ComplaintResult

    override suspend fun loadPage(pageNumber: Int): Any? = addToBlacklist(pageNumber)

    override suspend fun loadNextPage(pageNumber: Int): Any? = removeFromBlackList(pageNumber)
}
