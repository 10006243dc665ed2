/*
 * Declares no members beyond BaseViewModel; the CV activity types refer to it.
 */
package ru.melrivel.app2.ui.screen.cv.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvActivityViewModel : BaseViewModel
