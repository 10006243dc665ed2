package ru.melrivel.app2.features.onboardingv2.presentation.position

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel

/**
 * The position suggester of the onboarding; it stores the chosen or typed position.
 */
interface OnboardingPositionSuggesterFragmentViewModel : PositionSuggestFragmentViewModel
