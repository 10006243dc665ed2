/*
 * Reuses the registration verification-code screen inside the vacancy-response flow. It hides the
 * toolbar title and, once the code is verified, returns to the previous destination.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.databinding.FragmentVerificationCodeBinding
import ru.melrivel.app2.features.authorization.ui.registration.vereficationcode.RegistrationVerificationCodeFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class ResponseVerificationCodeFragment : RegistrationVerificationCodeFragment() {

    override val binding: FragmentVerificationCodeBinding by viewBind(FragmentVerificationCodeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the empty title is applied after the base setup.
        binding.toolbar.setTitle("")
    }

    override fun onCodeVerified() {
        // Pops back to whichever destination opened this screen.
        findNavController().navigateUp()
    }
}
