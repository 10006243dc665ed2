/*
 * Fetches the settings response and stores the cookies and id it carries, returning each result as
 * a Single run on the io scheduler. Tags-only refresh turns any error into false. The other path
 * first reads the stored id and, only if it is null or blank, saves the id and then the tags from
 * one settings fetch.
 */
package ru.melrivel.app2.shared.managers.settings

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase
import ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase

class SettingsAppManagerImpl(
    private val getSettingUseCase: GetSettingUseCase,
    private val saveUserTagsUseCase: SaveUserTagsUseCase,
    private val saveMelrivelRuIdUseCase: SaveMelrivelRuIdUseCase,
    private val getMelrivelRuIdUseCase: GetMelrivelRuIdUseCase
) : SettingsAppManager {

    override fun loadAndSaveUserTags(): Single<Boolean> {
        return getSettingUseCase.invoke()
            .flatMap { response ->
                saveUserTagsUseCase.invoke(response.cookies.orEmpty())
                    .toSingleDefault(true)
            }
            .onErrorReturn { false }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits false without fetching when an id is already stored; errors from reading or saving are
     * not caught and reach the subscriber.
     */
    override fun loadAndSaveMelrivelRuIdAndUserTagsIfNeed(): Single<Boolean> {
        return getMelrivelRuIdUseCase()
            .flatMap { melrivelRuId ->
                if (melrivelRuId.isNullOrBlank()) {
                    getAndSaveSettings()
                        .toSingle { true }
                } else Single.just(false)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getAndSaveSettings(): Completable {
        return getSettingUseCase.invoke()
            .flatMap {
                // toSingle { it } re-emits the same settings response after the id save completes,
                // so the tag save can read its cookies.
                saveMelrivelRuIdUseCase.invoke(it.melrivelRuId)
                    .toSingle { it }
            }
            .flatMapCompletable {
                saveUserTagsUseCase.invoke(it.cookies.orEmpty())
            }
            .subscribeOn(Schedulers.io())
    }
}
