/*
 * Decides, for a user-status change, whether to disable, enable or recreate a resume's
 * autoresponse, and then does it. Each public entry point first calls loadResumesWithInfo to get
 * the user's resumes, narrowed to one id when given, plus autoresponse info keyed by resume id.
 * The entry point then picks a target from those two. Creation goes through createAutoresponse,
 * which passes failures to the error scenario and successes to the navigator's tracking.
 * Navigation calls run inside withContext on DispatchersProvider.Main.
 */
package ru.melrivel.app2.shared.userstatus.domain.usecase

import source.holders.AutoresponseNotifier
import resumes.ResumeListProvider
import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.DisableAutoresponseScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import app.autoresponse5.AutoresponseError
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import repository.AutoresponseResumeRepository
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import app.autoresponse6.AutoresponseNavigator

/**
 * Сценарий UpdateAutoresponseByUserStatusScenario
 *
 * Включает, отключает и пересоздает автоотклик по статусу пользователя.
 */
class UpdateAutoresponseByUserStatusScenario(
    private val resumeProvider: ResumeListProvider,
    private val autoresponseInfoRepository: AutoresponseResumeRepository,
    private val autoresponseToggle: DisableAutoresponseScenario,
    private val notifier: AutoresponseNotifier,
    private val navigator: AutoresponseNavigator,
    private val createAutoresponseUseCase: CreateAutoresponseForResumeScenario,
    private val updateUseCase: ProcessAutoresponseErrorsScenario,
) {

    /**
     * Создает новый автоотклик.
     * Использует ID резюме и статус модерации для создания автоотклика.
     * При успехе обрабатывает результат создания, при ошибке — ошибки создания автоотклика.
     * @param source Источник запуска автоотклика
     * @param resumeData Данные резюме (ID, статус модерации и состояние включения)
     */
    internal suspend fun createAutoresponse(
        source: AutoresponseSource,
        resumeData: AutoresponseResumeData,
    ) {
        // Only failure and success are handled. Any other result type reaches the empty else
        // branch, so nothing is tracked or reported.
        when (val result = createAutoresponseUseCase(resumeData.resumeId, resumeData.moderatorStatus, source)) {
            is AutoresponseFailure -> {
                processAutoresponseCreateErrors(
                    resumeData = resumeData,
                    errors = result.errors,
                    source = source,
                )
            }

            is AutoresponseSuccess -> {
                onSuccessCreateAutoresponse(resumeData, result.autoresponseMetadata)
            }

            else -> {}
        }
    }

    private suspend fun processAutoresponseCreateErrors(
        resumeData: AutoresponseResumeData,
        errors: List<AutoresponseError>,
        source: AutoresponseSource,
    ) {
        // Error handling runs on the main dispatcher, whatever context the caller suspends in;
        // onSuccessCreateAutoresponse does the same for tracking.
        withContext(DispatchersProvider.Main) {
            updateUseCase(resumeData, errors, source)
        }
    }

    private suspend fun onSuccessCreateAutoresponse(
        resumeData: AutoresponseResumeData,
        metadata: AutoresponseMetadata,
    ) {
        withContext(DispatchersProvider.Main) {
            navigator.trackAutoresponse(resumeData, metadata)
        }
    }

    /**
     * Пытается отключить автоотклик по резюме.
     * Если передан resumeId, отключение возможно только для указанного резюме.
     * Если подходящего резюме нет, вызывается onNoResume.
     */
    internal suspend fun tryDisableAutoresponse(
        resumeId: Int?,
        onComplete: () -> Unit,
        onNoResume: () -> Unit,
    ) {
        val (resumes, infoMap) = loadResumesWithInfo(resumeId)
        // A resume qualifies only if it has an info entry, that entry's typeEnabled is
        // USER_STATUS, and the resume is not BLOCKED. The first match in provider order wins. For
        // example, with resumes A (no info), B (USER_STATUS, BLOCKED) and C (USER_STATUS), C is
        // chosen.
        val targetResumeId = resumes
            .firstOrNull { resume ->
                val info = infoMap[resume.id]
                info != null &&
                    info.typeEnabled == AutoresponseTypeEnabled.USER_STATUS &&
                    resume.moderatorStatus != DataModeratorStatus.BLOCKED
            }
            ?.id

        if (targetResumeId == null) {
            onNoResume()
            return
        }

        // Disables the autoresponse and then waits on the notifier. Any failure from await is
        // swallowed by runCatching, so onComplete still runs.
        autoresponseToggle(targetResumeId)
        runCatching { notifier.await() }
        onComplete()
    }

    /**
     * Пытается включить автоотклик.
     * Если передан resumeId, работа идет в рамках одного резюме.
     * В противном случае рассматриваются все резюме пользователя.
     */
    internal suspend fun tryEnableAutoresponse(
        resumeId: Int?,
        source: AutoresponseSource,
        onComplete: () -> Unit,
    ) {
        val (resumes, infoMap) = loadResumesWithInfo(resumeId)
        handleResumeSelection(source, resumes, infoMap, onComplete)
    }

    /**
     * Пересоздает автоотклик, включенный по статусу пользователя.
     * Если такого резюме нет, переходит к выбору резюме для включения автоотклика.
     */
    internal suspend fun tryReEnableAutoresponse(
        resumeId: Int?,
        source: AutoresponseSource,
        onComplete: () -> Unit,
    ) {
        val (resumes, infoMap) = loadResumesWithInfo(resumeId)
        // Uses the same predicate as tryDisableAutoresponse. The whole Resume is kept, not just
        // its id, so its moderation status and enabled flag can be copied into the new
        // autoresponse data.
        val targetResume = resumes.firstOrNull { resume ->
            val info = infoMap[resume.id]
            info != null &&
                info.typeEnabled == AutoresponseTypeEnabled.USER_STATUS &&
                resume.moderatorStatus != DataModeratorStatus.BLOCKED
        }
        val targetResumeId = targetResume?.id

        // Without a USER_STATUS resume, this falls back to the enable flow. It skips the notifier
        // wait, and whether onComplete runs is left to handleResumeSelection.
        if (targetResumeId == null) {
            handleResumeSelection(source, resumes, infoMap, onComplete)
            return
        }

        // Disables the old autoresponse first, then creates a new one for the same resume. The
        // notifier wait and onComplete follow even if creation returned a failure.
        autoresponseToggle(targetResumeId)
        createAutoresponse(
            source = source,
            resumeData = AutoresponseResumeData(
                resumeId = targetResumeId,
                moderatorStatus = targetResume?.moderatorStatus,
                isAutoresponseEnabled = targetResume?.isEnabledAutoresponse,
            ),
        )
        runCatching { notifier.await() }
        onComplete()
    }

    private suspend fun handleResumeSelection(
        source: AutoresponseSource,
        resumes: List<Resume>,
        infoMap: Map<Int, AutoresponseInfo>,
        onComplete: () -> Unit,
    ) {
        // activeResumes holds resumes that have info (of any typeEnabled) and are not blocked;
        // findsResume holds those without info and not blocked. A blocked resume is in neither
        // list.
        val activeResumes = resumes.filter { resume ->
            val info = infoMap[resume.id]
            info != null && resume.moderatorStatus != DataModeratorStatus.BLOCKED
        }
        val findsResume = resumes.filter { resume ->
            val info = infoMap[resume.id]
            info == null && resume.moderatorStatus != DataModeratorStatus.BLOCKED
        }
        when {
            // Если есть активное резюме, только завершаем
            activeResumes.isNotEmpty() -> {
                onComplete()
            }

            // Branch order matters. Any active resume ends the flow; no resumes at all opens
            // resume creation; exactly one candidate gets an autoresponse directly. For example,
            // resumes [X blocked, Y no info] skip the first two branches and create an
            // autoresponse for Y.
            resumes.isEmpty() -> {
                openCreateResumeForEnableAutoresponse(source, onComplete)
            }

            findsResume.size == 1 -> {
                val foundResume = findsResume.firstOrNull()
                // This branch never calls onComplete. A resume with a null id has no info entry,
                // so it can be the single candidate and is then sent with resumeId -1.
                createAutoresponse(
                    source = source,
                    resumeData = AutoresponseResumeData(
                        resumeId = foundResume?.id ?: -1,
                        moderatorStatus = foundResume?.moderatorStatus,
                        isAutoresponseEnabled = foundResume?.isEnabledAutoresponse,
                    ),
                )
            }

            // Reached when every resume without info is blocked, for example [X blocked with info,
            // Y blocked without info].
            findsResume.isEmpty() -> {
                onComplete()
            }

            else -> {
                // Two or more candidates open the chooser screen. onComplete is not called on this
                // path.
                openChooseResumeScreenForEnableAutoresponse(findsResume, source)
            }
        }
    }

    private suspend fun openCreateResumeForEnableAutoresponse(
        source: AutoresponseSource,
        onComplete: () -> Unit,
    ) {
        // Resume creation opens for autoresponse; onComplete then closes the status screen.
        withContext(DispatchersProvider.Main) {
            navigator.openCreateSoltaRa(CreateSoltaRaType.CreateAutoresponse(source))
            onComplete()
        }
    }

    private suspend fun openChooseResumeScreenForEnableAutoresponse(
        resumes: List<Resume>,
        source: AutoresponseSource,
    ) {
        withContext(DispatchersProvider.Main) {
            // The navigator receives a new ArrayList built from the filtered list, not the list
            // itself.
            navigator.sendAutoresponseList(ArrayList(resumes), source)
        }
    }

    private suspend fun loadResumesWithInfo(
        targetResumeId: Int?,
    ): Pair<List<Resume>, Map<Int, AutoresponseInfo>> {
        // A null targetResumeId keeps every resume. A given id keeps at most the resumes with that
        // id, and may keep none.
        val resumes = resumeProvider.resumeSource.getResumes().filter { resume ->
            targetResumeId == null || resume.id == targetResumeId
        }

        // Null ids are dropped and duplicates removed. When no ids remain, the repository is not
        // queried. If it returns several entries for one resumeId, associateBy keeps the last one.
        val ids = resumes.mapNotNull { it.id }.toSet()
        val infoMap = if (ids.isEmpty()) {
            emptyMap()
        } else {
            autoresponseInfoRepository
                .getAutoresponseInfo(ids.toList())
                .associateBy { it.resumeId }
        }

        return resumes to infoMap
    }
}
