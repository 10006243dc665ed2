/*
 * Edits, adds or removes one portfolio entry of a resume. The entry's name, document images and
 * link live in the SavedStateHandle. init seeds them from the portfolio list fetched at
 * construction, and save reads them back. Save and remove both rebuild the whole portfolio list as
 * ResumePortfolioUpdate items and hand it to updatePortfolios. That method first resolves a resume
 * id, then sends the list and goes back on success. A null portfolioId means a new entry.
 */
package ru.melrivel.app2.features.resume.create.presentation.portfolio

import app.soltara.ResumeWizardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumePortfolioUpdate
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetPortfoliosUseCase
import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModelImpl
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase
import schedulers.AppSchedulers
import io.reactivex.rxkotlin.plusAssign

class PortfolioResumeFileViewModelImpl(
        savedStateHandle: SavedStateHandle,
        private val portfolioId: Int?,
        getPortfolios: GetPortfoliosUseCase,
        private val getOrCreateResumeIdScenario: GetOrCreateResumeIdScenario,
        private val router: ResumeWizardView,
        private val updatePortfoliosScenario: UpdateAndSaveResumePortfoliosScenario,

        showFile: ShowResumeFileScenario,
        takeCameraImageUseCase: TakeCameraImageUseCase,
        checkResumeUploadFile: CheckResumeUploadFileUseCase,
        sendResMessage: SendResMessageUseCase
) : BaseResumeFileViewModelImpl(savedStateHandle, showFile, takeCameraImageUseCase, checkResumeUploadFile, sendResMessage), PortfolioResumeFileViewModel {

    /**
     * Fetched once at construction, so save and remove build their lists from this snapshot.
     */
    private val portfolios = getPortfolios()
    /**
     * Backed by the "canRemove" key, so the value written in init reaches observers of
     * getCanRemove.
     */
    private val canRemoveLiveData = savedStateHandle.getLiveData("canRemove", false)

    init {
        // Seeding is skipped when the stored id already matches, so restored state keeps its edits
        // instead of being overwritten. For a new entry with nothing stored, null equals null and
        // seeding is skipped as well.
        if (savedStateHandle.get<Int?>("portfolioId") != portfolioId) {
            // An id absent from the list throws, so the screen cannot open on a missing portfolio;
            // with a null id every value set below is null.
            val portfolio = portfolioId?.let { id ->
                portfolios.firstOrNull { it.id == id }
                        ?: throw NullPointerException("Document for id: $id not found")
            }
            savedStateHandle.set("document", portfolio?.portfolio?.images)
            savedStateHandle.set("name", portfolio?.portfolio?.description)
            savedStateHandle.set("portfolioId", portfolioId)
            savedStateHandle.set("link", portfolio?.portfolio?.link)
        }

        // Removal is offered only for an existing entry.
        savedStateHandle.set("canRemove", portfolioId != null)
    }

    override fun getCanRemove(): MutableLiveData<Boolean> = canRemoveLiveData

    // Key built from the current name and document, used to detect unsaved changes
    fun computeStateKey(): String {
        // For name "A" and no document this yields "[65, 0]"; hash codes can collide, so equal
        // keys do not prove equal content.
        return listOf(
                savedStateHandle.get<Any?>("name")?.hashCode() ?: 0,
                savedStateHandle.get<Any?>("document")?.hashCode() ?: 0
        ).toString()
    }

    override fun onSaveClick() {
        // An empty name counts as missing, so "" raises nameError just like null.
        val name = savedStateHandle.get<String?>("name")?.takeIf { it.isNotEmpty() }
        val document = savedStateHandle.get<DocumentImages?>("document")
        val link = savedStateHandle.get<String?>("link")

        var hasError = false

        if (name == null) {
            hasError = true
            savedStateHandle["nameError"] = true
        }

        // Either a document or a non-empty link satisfies this check; both error flags can be set
        // in one pass before returning.
        if (document == null && link.isNullOrEmpty()) {
            hasError = true
            savedStateHandle["linkError"] = true
        }

        if (hasError) return

        // The edited entry is replaced in place, keeping list order. The others are rebuilt from
        // their stored data, using the images' original URL when present and the link otherwise.
        val newPortfolios = portfolios.map { portfolio ->
            if (portfolioId != null && portfolio.id == portfolioId) {
                // A chosen document's URL takes precedence over the typed link.
                ResumePortfolioUpdate(name, document?.urlOriginal ?: link)
            } else {
                portfolio.portfolio.let {
                    ResumePortfolioUpdate(it.description, it.images?.urlOriginal ?: it.link)
                }
            }
        }.toMutableList()

        // A new entry is appended at the end of the list.
        if (portfolioId == null) {
            newPortfolios += ResumePortfolioUpdate(name, document?.urlOriginal ?: link)
        }

        updatePortfolios(newPortfolios)
    }

    override fun onRemoveClick() {
        // For an existing entry, the list is sent without it; a new entry was never saved, so the
        // screen only navigates back.
        val resumePortfolios = if (portfolioId != null) {
            portfolios.mapNotNull {
                if (it.id != portfolioId) {
                    val document = it.portfolio
                    ResumePortfolioUpdate(document.description, document.images?.urlOriginal ?: document.link)
                } else {
                    null
                }
            }
        } else {
            router.goBack()
            return
        }
        updatePortfolios(resumePortfolios)
    }

    fun onBackPressed() {
        router.goBack()
    }

    /**
     * The list replaces the resume's portfolios, so every entry to keep must be in it. The id
     * emitted by getOrCreateResumeIdScenario feeds the update, which is subscribed on io. Results
     * are observed on main, where loading is cleared and then either the error is stored or the
     * screen goes back.
     */
    fun updatePortfolios(portfolios: List<ResumePortfolioUpdate>) {
        isLoading.value = true
        disposables += getOrCreateResumeIdScenario()
                .flatMapCompletable {
                    updatePortfoliosScenario(it, portfolios)
                }
                .subscribeOn(Schedulers.io()).observeOn(AppSchedulers.main())
                .subscribeBy(
                        onError = {
                            isLoading.value = false
                            apiV4Error.value = ApiErrorParser.parse(it)
                        },
                        onComplete = {
                            isLoading.value = false
                            router.goBack()
                        }
                )
    }
}
