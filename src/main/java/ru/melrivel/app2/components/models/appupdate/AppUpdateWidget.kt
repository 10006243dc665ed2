package ru.melrivel.app2.components.models.appupdate

/**
 * The app-update prompts CheckAppUpdateWidgetShowScenario decides on: the banner, the closable
 * update screen and the update screen that can't be closed.
 */
enum class AppUpdateWidget {
    BANNER,
    SCREEN,
    NON_CLOSABLE_SCREEN
}
