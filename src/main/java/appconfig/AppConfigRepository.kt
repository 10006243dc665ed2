package appconfig

import app.data.DataAppConfig

/**
 * The app's remote configuration (ru.melrivel.app2.shared.appsettings.repository.AppConfigsRepositoryImpl):
 * loads it and stores the update thresholds it holds.
 */
interface AppConfigRepository {

    suspend fun loadAppConfigs(): List<DataAppConfig>
}
