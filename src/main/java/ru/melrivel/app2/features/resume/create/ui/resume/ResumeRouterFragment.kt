/*
 * Hosts the resume router layout and builds its ResumeRouterViewModelImpl from the navigation
 * arguments: resumeId, destinationForRequiredBlock and source. It also owns a Koin scope for
 * resume data. The scope is fetched or created under a fixed id when the fragment is constructed
 * and closed in onDestroy, so code that looks up the same id shares it while the fragment lives.
 * If the view is created a second time, the fragment pops the back stack.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.resume.args2.ResumeRouterFragmentArgs
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeRouterBinding
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeRouterViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class ResumeRouterFragment : BaseVMFragment<ResumeRouterViewModelImpl, FragmentResumeRouterBinding>() {

    private val navArgs by navArgs<ResumeRouterFragmentArgs>()

    override val binding by viewBinding(FragmentResumeRouterBinding::bind)

    /**
     * The parameters are supplied as a lambda, so navArgs is read only when the view model is
     * first resolved.
     */
    override val viewModel: ResumeRouterViewModelImpl by viewModel(
        parameters = {
            parametersOf(
                navArgs.resumeId,
                navArgs.destinationForRequiredBlock,
                navArgs.source,
            )
        }
    )

    /**
     * getOrCreateScope returns the open scope for this id if one already exists, and creates it
     * otherwise.
     */
    private val dataScope: Scope = getKoin().getOrCreateScope(RESUME_DATA_SCOPE_ID, named("resumeDataScope"))

    override val layoutId: Int =
        R.layout.fragment_resume_router

    // Set after the first view creation; a later one means the user came back to the router.
    private var wasCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning to this fragment pops it off the back stack, but its view is still inflated
        // below.
        if (wasCreated) {
            findNavController().popBackStack()
        }
        wasCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // The closed check keeps the scope from being closed again if other code has already
        // closed it.
        if (!dataScope.closed) {
            dataScope.close()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = ""
    }

    private companion object {
        const val RESUME_DATA_SCOPE_ID = "resumeDataScopeId"
    }
}
