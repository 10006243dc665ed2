/*
 * Reuses the shared registration verification-code screen for the intro flow. It clears the
 * toolbar title after the base setup, and after a successful check it marks registration as
 * successful on the activity-scoped view model, then steps back.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.registration.vereficationcode.RegistrationVerificationCodeFragment
import ru.melrivel.app2.ui.screen.intro.activity.IntroActivityViewModel
import ru.melrivel.app2.ui.screen.intro.activity.IntroActivityViewModelImpl

class IntroRegistrationVerificationCodeFragment : RegistrationVerificationCodeFragment() {

    /**
     * Scoped to the host activity, so the screen returned to can read the same success flag.
     */
    private val introActivityViewModel: IntroActivityViewModel by sharedViewModel<IntroActivityViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // This runs after the base setup, so the empty title is applied last.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""

    }

    override fun onCodeVerified() {

        // The flag is set before navigating up so it is in place when the previous destination
        // resumes. When navController is null, the flag is still set but nothing navigates.
        introActivityViewModel.isSuccessRegistration.value = true

        navController?.navigateUp()

    }

}
