/*
 * Exposes the dictionary repository's reference lists, mostly by forwarding each repository call
 * and moving its subscription onto the RxJava io scheduler. Cities and the location for a region
 * are not fetched separately. Both are derived from the regions dictionary by a mapper applied in
 * map, so all three share one repository source.
 */
package ru.melrivel.app2.shared.usecase.dictionary

import io.reactivex.schedulers.Schedulers
import locationmapping.LocationByRegionIdMapper
import regionsmapping.RegionsMapper
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository

class DictionaryUseCaseImpl(
    private val repository: DictionaryRepository
) : DictionaryUseCase {

    /**
     * Regions, cities and region location all start from this same repository call, and only this
     * one returns the dictionary unmapped.
     */
    override fun getRegionList() = repository.getRegionsDictionary()
        .subscribeOn(Schedulers.io())

    /**
     *  Справочник городов, полученный из справочника регионов.
     */
    override fun getCitiesList() = repository.getRegionsDictionary()
        .map(RegionsMapper())
        .subscribeOn(Schedulers.io())

    /**
     * The mapper is built on each call with the requested id and applied to the whole regions
     * dictionary. No subscribeOn is added, so this runs on the subscriber's thread unless the
     * repository sets a scheduler.
     */
    override fun getLocationByRegionId(regionId: Long) = repository.getRegionsDictionary()
        .map(LocationByRegionIdMapper(regionId))

    override fun getProfessions(searchQuery: String) = repository.getProfessions(searchQuery)
        .subscribeOn(Schedulers.io())

    override fun getWorkScheduleDictionary() = repository.getSchedulesDictionary()
        .subscribeOn(Schedulers.io())

    override fun getCompanySizesDictionary() = repository.getCompanySizesDictionary()
        .subscribeOn(Schedulers.io())

    override fun getCompanyTypeDictionary() = repository.getCompanyTypesDictionary()
        .subscribeOn(Schedulers.io())

    override fun getSpecializationDictionary() = repository.getSpecializationsDictionary()
        .subscribeOn(Schedulers.io())

    override fun getSkillsDictionary() = repository.getSkillsDictionary()
        .subscribeOn(Schedulers.io())

    override fun getExperienceLevelsDictionary() = repository.getExperienceLevelsDictionary()
        .subscribeOn(Schedulers.io())

    /**
     * Like getLocationByRegionId, this is returned without subscribeOn.
     */
    override fun getCountriesDictionary() = repository.getCountriesDictionary()

    override fun getCompany(query: String) = repository.getCompany(query)
        .subscribeOn(Schedulers.io())

    override fun getEducationTypesDictionary() = repository.getEducationTypesDictionary()
        .subscribeOn(Schedulers.io())

    override fun getLanguagesDictionary() = repository.getLanguagesDictionary()
        .subscribeOn(Schedulers.io())

    override fun getLanguageLevelsDictionary() = repository.getLanguageLevelsDictionary()
        .subscribeOn(Schedulers.io())

    override fun getMetroStations(regionId: Int) = repository.getMetroStationsDictionary(regionId)
        .subscribeOn(Schedulers.io())

    override fun getSalaryLimits() = repository.getSalaryLimits()
        .subscribeOn(Schedulers.io())

    /**
     * Also returned without subscribeOn, so it runs on the subscriber's thread unless the
     * repository sets one.
     */
    override fun getFacets() = repository.getFacets()
}
