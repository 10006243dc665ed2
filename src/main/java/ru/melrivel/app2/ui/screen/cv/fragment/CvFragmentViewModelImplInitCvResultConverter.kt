/*
 * Matches the dictionaries loaded for a CV against the ids stored in the given DataFullCv, and
 * packs the matched entries into one Quintuple. Each of the five inputs is filtered on its own:
 * countries by citizenship id, regions by home and working region ids, specializations and
 * schedules by id lists, and experience by a map lookup. Nothing is cached, so each call rebuilds
 * every result from its arguments.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.utils.function.Quintuple
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel

/**
 * Формируем данные о резюме
 */
internal class CvFragmentViewModelImplInitCvResultConverter(private val dataFullCv: DataFullCv) :
    (
        List<ApiCountryDictionaryEntry>,
        List<ApiV3RegionDictionaryEntry>,
        List<ApiSpecializationDictionaryEntry>,
        Map<String, String>,
        List<ApiScheduleDictionaryEntry>,
    ) -> Quintuple<List<ApiCountryDictionaryEntry>, RegionProfile, List<ApiSpecializationDictionaryEntry>, Pair<String, String>?, List<ApiScheduleDictionaryEntry>> {

    /**
     * The result order is fixed: citizenship, RegionProfile, specializations, experience pair,
     * schedules. A null id list on the CV gives an empty list for that slot, and an id that is not
     * in a dictionary is simply left out.
     */
    override fun invoke(
        countries: List<ApiCountryDictionaryEntry>,
        regions: List<ApiV3RegionDictionaryEntry>,
        specialization: List<ApiSpecializationDictionaryEntry>,
        experiences: Map<String, String>,
        schedules: List<ApiScheduleDictionaryEntry>,
    ): Quintuple<List<ApiCountryDictionaryEntry>,
            RegionProfile,
            List<ApiSpecializationDictionaryEntry>,
            Pair<String, String>?,
            List<ApiScheduleDictionaryEntry>> {

        // Stays null when no region id matches; if several entries share the id, the last one
        // wins.
        var dataDictionaryRegion: DataDictionaryRegion? = null

        val citizenship = mutableListOf<ApiCountryDictionaryEntry>()

        countries.map {
            if (dataFullCv.citizenshipId == it.id) {
                citizenship.add(it)
            }
        }

        val regionsWork = mutableListOf<DataDictionaryRegion>()

        regions.map {
            if (it.id.toInt() == dataFullCv.regionId) {
                dataDictionaryRegion = it.toDataModel() // Регион резюме
            }
            // A region can be both the home region and a working region, so both checks run for
            // every entry.
            val regionWork = if (dataFullCv.workingRegionIds?.contains(it.id.toInt()) == true)
                it.toDataModel() else null
            regionWork?.let { regionsWork.add(it) } // Регионы работы
        }

        val specializations = mutableListOf<ApiSpecializationDictionaryEntry>() // Специализации
        specialization.map {
            dataFullCv.specializationIds?.let { specializationIds ->
                if (specializationIds.contains(it.id)) {
                    specializations.add(it)
                }
            }
        }

        // Example: an offerExperienceYearCount of 3 looks up the key "3". If the map has it, the
        // result is ("3", description); otherwise it is null, as it also is when the count itself
        // is null.
        val experience = dataFullCv.offerExperienceYearCount?.toString()?.let { offer ->
            experiences[offer]?.let { desc -> Pair(offer, desc) }
        }

        val schedule = mutableListOf<ApiScheduleDictionaryEntry>()

        schedules.map { item ->
            dataFullCv.operatingScheduleIds?.let { ids ->
                if (ids.contains(item.id.toInt())) {
                    schedule.add(item)
                }
            }
        }

        return Quintuple(
            first = citizenship,
            second = RegionProfile(
                regionsWork,
                dataDictionaryRegion
            ),
            third = specializations,
            fourth = experience,
            fifth = schedule,
        )
    }
}
