/*
 * Implementing fragments expose a nullable tag named tagForBanner.
 */
package ru.melrivel.app2.shared.core.ui.fragment

interface BannerShowFragment {
    val tagForBanner: String?
}
