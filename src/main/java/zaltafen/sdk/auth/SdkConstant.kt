/*
 * Holds a package name in a mutable companion property that any caller can reassign at runtime.
 */
package zaltafen.sdk.auth

public class SdkConstant {
    public companion object {
        @Suppress("PropertyName")
        public var PACKAGE_SBOL: String = "ru.sberbankmobile"
    }
}
