package app.koin

/**
 * Lazily resolves T from the Koin application that the KoinAware class gives.
 */
inline fun <reified T : Any> KoinAware.inject(): Lazy<T> = lazy { koin.koin.get<T>() }
