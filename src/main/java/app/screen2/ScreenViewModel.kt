/*
 * ViewModel exposing a screen name, flow router and analytics tracker as properties.
 */
package app.screen2

import androidx.lifecycle.ViewModel

import app.analytics.AnalyticsTracker

import app.navigation.FlowRouter

class ScreenViewModel(
    val screenName: String,
    val flowRouter: FlowRouter,
    val tracker: AnalyticsTracker
) : ViewModel(), jf.a_2
