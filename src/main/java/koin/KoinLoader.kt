package koin

object KoinLoader {
    var koinApplication: if_.a_2? = null

    /**
     * Serialized on this object so concurrent module loads never interleave; throws if no
     * application was set first.
     */
    fun loadModules(module: of.a_2, loadDependenciesAsync: Boolean) {
        synchronized(this) {
            val kApp: if_.a_2 = koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            kApp.f(
                listOf(module),
                true,
                loadDependenciesAsync
            )
        }

    }
}
