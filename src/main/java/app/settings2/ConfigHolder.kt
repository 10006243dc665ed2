/*
 * Keeps one AppConfig that starts as a default instance and is read through config. It also keeps
 * a readiness flag that starts false and is exposed read-only.
 */
package app.settings2

import analytics.AnalyticsDependency
import configapi.StateSource
import configmodel.AppConfig
import coordination.Coordinator
import initialization.Initializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ConfigHolder(
    private val provider: AnalyticsDependency,
) : StateSource {
    var coordinator: Coordinator? = null

    var _config: AppConfig

    init {
        // Runs before the default AppConfig is constructed, on every new holder.
        Initializer.ensureInitialized()
        _config = AppConfig()
        MutableStateFlow(_config)
    }

    val config: AppConfig
        get() = _config

    /**
     * Only this class holds the writable flow; isReady is the read-only view of it.
     */
    private val _isReady = MutableStateFlow(false)

    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()
}
