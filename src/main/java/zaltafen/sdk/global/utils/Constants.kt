/*
 * Holds shared no-op lambdas for use as default callbacks, either plain or taking a Long.
 */
package zaltafen.sdk.global.utils

public object Constants {

    public object ValueConstants {

        public val EMPTY_LAMBDA: () -> Unit = {}
        public val EMPTY_LAMBDA_OF_LONG: (Long) -> Unit = {}
    }

}
