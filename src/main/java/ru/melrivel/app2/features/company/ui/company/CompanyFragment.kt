/*
 * Shows one company's profile using a view model created with the company id from the navigation
 * arguments. It observes the company data and a loading flag. When company data arrives, it fills
 * the name, short description, site link, vacancy count, HTML description and logo, and hides each
 * view whose source field is null. Tapping the vacancies row opens company vacancy search for that
 * id.
 */
package ru.melrivel.app2.features.company.ui.company

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.NoUnderlineSpan
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.databinding.FragmentCompanyBinding
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModel
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragmentArgs

class CompanyFragment : BaseVMFragment<CompanyFragmentViewModel, FragmentCompanyBinding>() {

    override val binding by viewBind(FragmentCompanyBinding::bind)

    /**
     * args is read inside the parameters lambda, so the id comes from the fragment arguments when
     * the view model is first created.
     */
    override val viewModel: CompanyFragmentViewModel by viewModel<CompanyFragmentViewModelImpl> { parametersOf(args.companyId) }

    val args by navArgs<CompanyFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_company

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed
        // and their callbacks only touch binding while it exists.
        viewModel.company.observe(viewLifecycleOwner, ::onCompanyLoaded)
        viewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun onCompanyLoaded(company: DataCompany) = with(binding) {
        textViewName.text = company.name

        val field = company.descriptionShort

        if (field != null) {
            textViewField.text = field
        } else {
            textViewField.gone()
        }

        val link = company.contactInfo?.site
        if (link != null) {
            textViewSiteLink.text = link
            val underlineSpan = NoUnderlineSpan()
            val text = textViewSiteLink.text
            // The no-underline span is applied only when the TextView stored the text as a
            // Spannable; otherwise it is left unstyled.
            if (text is Spannable) {
                text.setSpan(
                    underlineSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            textViewSiteLink.gone()
        }

        // vacancyCount is passed twice: the first selects the plural form, the second fills the
        // format argument, e.g. 3 gives the form for three with "3" inserted.
        textViewVacanciesOfCompany.text = resources.getQuantityString(
            R.plurals.vacancies_of_company,
            company.vacancyCount,
            company.vacancyCount
        )

        // Only the first description entry is used; the result is null when the list is null or
        // empty, or when that entry has no approved text.
        val description = company.descriptionList?.firstOrNull()?.lastApprovedDescription

        if (description != null) {
            textViewDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            textViewDescription.gone()
        }

        // requireContext throws when the fragment is detached, so the logo load is skipped in that
        // case.
        if (context != null) {
            Glide.with(requireContext())
                .load(company.logoUrl)
                .error(R.drawable.company_placeholder)
                .placeholder(R.drawable.company_placeholder)
                .into(imageViewCompanyLogo)
        }

        // The listener is replaced on each emission and captures that emission's company id.
        layoutVacanciesOfCompany.setOnClickListener { showVacancies(company.id) }

    }


    private fun onLoadingChanged(isLoading: Boolean) {
        binding.flProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showVacancies(id: Int) {
        findNavController().safeNavigate(
            R.id.action_companyFragment_to_searchCompanyVacancies,
            SearchCompanyVacanciesFragmentArgs(id).toBundle()
        )
    }
}
