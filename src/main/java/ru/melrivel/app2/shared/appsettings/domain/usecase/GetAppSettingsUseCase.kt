/*
 * Fetches app settings for the given field names: the repository's single response is flattened
 * into its rows, each row is mapped to a DataAppSetting, and the rows are collected back into one
 * list.
 */
package ru.melrivel.app2.shared.appsettings.domain.usecase

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsFilterRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsRowResponse
import ru.melrivel.app2.shared.appsettings.domain.models.DataAppSetting

class GetAppSettingsUseCase(private val repository: SettingsAppRepository) {

    operator fun invoke(fields: List<String>) = run {

        val requestModel = ApiV4AppSettingsRequest(ApiV4AppSettingsFilterRequest(fields))

        // Получаем глобальные настройки из репозитория
        val settings = SingleFlatMapObservable(repository.getAppSettings(requestModel)) { response ->
            Observable.fromIterable(response.rows)
        }
        // toList emits its one list only after the rows complete, so an empty rows list gives an
        // empty list, and a repository error ends the result with that error.
        ObservableMap(settings) { setting -> setting.toModel() }.toList()
    }

}

/** A setting without a value is cached as empty text under its name. */
private fun ApiV4AppSettingsRowResponse.toModel() = DataAppSetting(name = name, content = value.orEmpty())
