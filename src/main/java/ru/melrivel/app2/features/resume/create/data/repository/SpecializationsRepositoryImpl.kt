/*
 * Serves the resume specialization list: getSpecializations fetches it once from the API and
 * caches it, and findSpecializations keeps its own copy and filters it by a search query. Both
 * lists are filled only while empty, so an empty result leaves them empty and the next call
 * fetches again.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import app.network.api.ApiV4Service
import io.reactivex.Single
import mapper.toShortVersion
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4SpecializationsRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import repository.SpecializationsRepository

class SpecializationsRepositoryImpl(
    private val api: ApiV4Service,
) : SpecializationsRepository {

    /**
     * Filled by getSpecializations under the lock on this object, and returned directly rather
     * than copied.
     */
    private val cachedSpecializations: MutableList<ResumeSpecialization> = mutableListOf()

    /**
     * A second copy used by findSpecializations, guarded by its own monitor; callers always get
     * snapshots made with toList.
     */
    private val pendingSpecializations: MutableList<ResumeSpecialization> = mutableListOf()

    override fun findSpecializations(query: String?): Single<List<ResumeSpecialization>> {
        // The branch is chosen when the method is called, not when the returned Single is
        // subscribed.
        val single = if (synchronized(pendingSpecializations) { pendingSpecializations.isNotEmpty() }) {
            Single.fromCallable { synchronized(pendingSpecializations) { pendingSpecializations.toList() } }
        } else {
            getSpecializations().flatMap { existSpec ->
                Single.fromCallable {
                    val specs = synchronized(pendingSpecializations) {
                        // Another caller may have filled the list first, and skipping the add then
                        // avoids duplicate entries.
                        if (pendingSpecializations.isEmpty()) {
                            pendingSpecializations.addAll(existSpec)
                        }
                        pendingSpecializations.toList()
                    }
                    specs
                }
            }
        }
        return single.map { items ->
            if (query.isNullOrBlank()) {
                items
            } else {
                // A case-insensitive substring match, so the query dev keeps Web Developer.
                items.filter { it.name.contains(query, ignoreCase = true) }
            }
        }
    }

    override fun getSpecializations(): Single<List<ResumeSpecialization>> {
        if (cachedSpecializations.isNotEmpty()) {
            return Single.just(cachedSpecializations)
        }

        val request = ApiV4SpecializationsRequest(2000, 0)
        return api.requestAsSingle(request, ApiV4Service::getSpecializations)
            .map { response ->
                response.specializations.orEmpty().mapNotNull { it.takeIf { item -> item.name != null }?.toShortVersion() }
            }.doOnSuccess { specializations ->
                synchronized(this) {
                    if (cachedSpecializations.isEmpty()) {
                        cachedSpecializations.addAll(specializations)
                    }
                }
            }
    }

}
