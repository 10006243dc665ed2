// Stand-in for the Galvenor SDK's Firebase push module (renamed package, obfuscated name b_2; served by no registry): the push service handler the app hands to Galvenor.init; the Galvenor stand-in never starts it, so it handles no push.
package cloud.galvenor.galvenor_firebase

import errorhandling.ExceptionHandler

class b_2(val exceptionHandler: ExceptionHandler)
