// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): log levels.
package cloud.galvenor.mobile_sdk.logger

enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
