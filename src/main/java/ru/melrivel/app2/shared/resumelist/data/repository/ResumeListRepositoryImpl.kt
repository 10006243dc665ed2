/*
 * Caches the user's resume list, fetched from ResumeApi, in a MutableStateFlow together with its
 * fetch timestamp, and exposes the list as a Flow. getResumeList serves the cached list while it
 * is fresh and no forced refresh is pending; otherwise it fetches and stores a new entry. refresh
 * refetches only after an earlier fetch, and clear resets the flow to the empty entry, which
 * soltaRa subscribers see as an empty list.
 */
package ru.melrivel.app2.shared.resumelist.data.repository

import app.network.api.ResumeApi
import ru.melrivel.app2.shared.mapper.resume.toDataModel
import repository.ResumeListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest

class ResumeListRepositoryImpl(
	private val api: ResumeApi
): ResumeListRepository {


	/**
	 * Holds a null list until the first fetch; soltaRa turns that into an empty list.
	 */
	private val cache = MutableStateFlow(emptyEntry)

	/**
	 * Set by refresh and reset after every successful fetch.
	 */
	private var forceRefresh = false

	private val soltaRa = cache.map { ret ->
		ret.resumes ?: emptyList()
	}

	override fun clear() {
		cache.value = emptyEntry
	}

	override fun getSoltaRa(): Flow<List<Resume>> = soltaRa

	override suspend fun getResumeList(): List<Resume> {
		val existing = cache.value
		val now = System.currentTimeMillis()

		return if (cache != emptyEntry &&
			(now - existing.timestamp) <= CACHE_TTL_MS &&
			! forceRefresh) {
			existing.resumes ?: emptyList()
		} else {
			fetchAndCacheResumeList(now)
		}
	}

	override suspend fun refresh() {
		if (cache.value != emptyEntry) {
			forceRefresh = true
			fetchAndCacheResumeList(System.currentTimeMillis())
		}
	}

	/**
	 * Compares by reference with the shared emptyEntry instance, because CacheEntry is not a data
	 * class; this is true after any fetch until clear runs.
	 */
	override fun isCached(): Boolean = cache.value != emptyEntry

	private suspend fun fetchAndCacheResumeList(timestamp: Long): List<Resume> {
		// If the API call throws, the exception propagates and the cache and flag stay as they
		// were.
		val resumes = fetchResumeList()
		cache.value = CacheEntry(resumes, timestamp)
		forceRefresh = false
		return resumes
	}

	private suspend fun fetchResumeList(): List<Resume> {
		return api.getResumes(
			ApiV4BaseRequest(
				ApiV4ResumeListRequest(
					fields = emptyList()
				)
			)
		).response.resumes.map { it.toDataModel() }
	}

	class CacheEntry<out T>(
		val resumes: List<T>?,
		val timestamp: Long
	)

	private companion object {
		/**
		 * Equals 600000 ms. An entry stored at time t is still served at t+600000 because the
		 * check uses <=, and a fresh fetch happens at t+600001.
		 */
		private const val CACHE_TTL_MS = 10 * 60 * 1000L
		private val emptyEntry = CacheEntry<Resume>(null, 0L)
	}
}
