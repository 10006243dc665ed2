/*
 * Turns the user tags kept in local storage into A/B test flags. reset() loads the tag list and
 * converts each record to a UserTagModel. It then sets every flag to false and switches on those
 * whose tag name matches a companion constant. Flags start false and keep their values between
 * resets. The two Single methods answer from the stored list directly, without reading or changing
 * the flags.
 */
package ru.melrivel.app2.shared.managers.dalromex

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v4.UserTagModel
import ru.melrivel.app2.components.storage.other.OtherStorage
import ru.melrivel.app2.components.storage.data.datasource.UserTagModelStorage
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

/**
 * Инструмент для работы с A/B тестированием
 */
class ABTestingManagerImpl(
    private val otherStorage: OtherStorage,
    private val debugSettings: DebugSettingsRepository,
) : ABTestingManager {
    /**
     * Признак включения экрана с помощью по началу работы
     */
    override var isShowIntroValue: Boolean = false

    /**
     *  Показывать виджеты выбора отраслей
     */
    override var isShowWorkAreas: Boolean = false

    /**
     * Признак отображения расширенных вакансий и короткого формата сниппета
     */
    override var isExtendedVacancySnippet: Boolean = false

    /**
     * Признак включения отправки открытия вакансии на дополнительном экране
     */
    override var isNewResponseFlowTargetValue: Boolean = false

    /**
     * Признак включения новой версии фильтров
     */
    override var isNewFilterTarget: Boolean = false

    /**
     * Признак включения отмены штамполй "без смен" и "переезд"
     */
    override var isWithoutShiftRelocationTarget: Boolean = false

    /**
     * Matching is exact, case-sensitive string equality, so a tag differing only in case does not
     * count.
     */
    override fun isShowIntro(): Single<Boolean> = otherStorage.getUserTagsList().map { tags ->
        tags.any { it.name == INTRO_ON }
    }

    /**
     * The result does not update isNewResponseFlowTargetValue.
     */
    override fun isNewResponseFlowTarget(): Single<Boolean> = otherStorage.getUserTagsList().map { tags ->
        tags.any { it.name == RESPONSE_FLOW_EXTRA_SCREEN }
    }

    /**
     * Read from storage on every access, not cached.
     */
    override val tags: List<UserTagModel>
        get() = otherStorage.getUserTags().toTags()

    override val abTestVersion: String
        get() = debugSettings.abVersion

    /**
     * Flags change only once the returned Completable is subscribed and the list emits. If loading
     * fails, the error goes downstream and the flags keep their old values.
     */
    override fun reset(): Completable = otherStorage.getUserTagsList().map { it.toTags() }.flatMapCompletable { userTags ->
        Completable.fromAction {
            reset(userTags)
        }
    }

    /**
     * Clearing first means a tag gone since the last reset no longer leaves its flag true.
     */
    private fun reset(tags: List<UserTagModel>) {
        isWithoutShiftRelocationTarget = false
        isShowWorkAreas = false
        isExtendedVacancySnippet = false
        isShowIntroValue = false
        isNewResponseFlowTargetValue = false
        isNewFilterTarget = false
        // Unknown names fall through and are ignored, and a duplicate tag sets the same flag
        // again. Example: tags named INTRO_ON and NEW_FILTER_TARGET turn on only isShowIntroValue
        // and isNewFilterTarget.
        tags.forEach { tag ->
            when (tag.name) {
                RESPONSE_FLOW_EXTRA_SCREEN -> {
                    isNewResponseFlowTargetValue = true
                }
                WORK_ALEAS -> {
                    isShowWorkAreas = true
                }
                SHORT_VACANCY_SNIPPET -> {
                    isExtendedVacancySnippet = true
                }
                INTRO_ON -> {
                    isShowIntroValue = true
                }
                NEW_FILTER_TARGET -> {
                    isNewFilterTarget = true
                }

                WITHOUT_SHIFT_RELOCATION_TARGET -> {
                    isWithoutShiftRelocationTarget = true
                }
            }
        }
    }

    companion object {
        private const val RESPONSE_FLOW_EXTRA_SCREEN = "response-flow-extra-screen_target"
        private const val NEW_FILTER_TARGET = "android_filters_target"
        private const val WORK_ALEAS = "app_mainscreen_prof_areas_target"
        private const val SHORT_VACANCY_SNIPPET = "app_short_snippet_target"
        private const val INTRO_ON = "app_intro_b"
        private const val WITHOUT_SHIFT_RELOCATION_TARGET = "app_without_shift_relocation_target"
    }
}

/**
 * Copies id, addDate and name into a new list in the same order; an empty list yields an empty
 * list.
 */
private fun List<UserTagModelStorage>.toTags() = map { UserTagModel(it.id, it.addDate, it.name) }
