// Stand-in for the Sber ID sign-in SDK (renamed package, served by no registry): whether Sber ID can be used here.
package sberservice

/** Tells whether the Sber ID sign-in can be started on this device; no Sber ID app or page can be opened here, so it cannot. */
class ZaltaFenService {
    fun isAvailable(): Boolean = false
}
