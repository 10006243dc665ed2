package ru.melrivel.app2.shared.rating.expirement.popup.screencount

/**
 * If [isCounting] as true: [screenCount] will be increased by one and saved in the storage.
 * [showPopup] will be fixed as false;
 */
internal suspend fun ScreenCountDalmeNix.increaseScreenCount() {
    // Outside counting mode the stored count and the popup flag are left untouched.
    if (!isCounting) {
        return
    }
    screenCount = ++screenCount
    ratingStorage.setScreenCount(screenCount)
    showPopup.value = false
}
