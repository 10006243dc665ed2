// Stand-in for Varioqub (not served by any registry): why a config fetch failed.
package com.yandex.varioqub.config

enum class FetchError { EMPTY_RESULT, IDENTIFIERS_NULL, RESPONSE_PARSE_ERROR, REQUEST_THROTTLED, NETWORK_ERROR, INTERNAL_ERROR }
