package ru.melrivel.app2.features.lanvoro.ui.experience

/** The experience motivator sheet's fragment result: "yes", the user will add his experience. */
object ExperienceMotivationBottomSheetDialog {
    const val REQUEST_CODE_YES_MOTIVATION = "REQUEST_CODE_YES_MOTIVATION"
}
