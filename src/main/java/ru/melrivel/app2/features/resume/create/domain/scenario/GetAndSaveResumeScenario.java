/*
 * Loads a resume by id and feeds it to a save step. The chain it uses depends on a skills flag
 * read from the skills repository. In the skills flow the resume is zipped with personal data,
 * education and experience read from their daos, each wrapped with its own fallback function, and
 * the four values go to one save mapper. Otherwise the resume alone goes to a different save
 * function. Both branches return an unsubscribed request that pairs the source with its mapper.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario;

import common.DefaultValueFunction;
import common.FallbackFunction;
import common.Function4Adapter;
import draft.EducationRepository;
import draft.ExperienceRepository;
import draft.PersonalDataRepository;
import functional.LambdaFunction;
import functions.Functions;
import app.di.holders.KmReporter;
import app.resume.sync2.ResumeSyncer;
import rx.Single;
import singles.AutoresponseRequest;
import singles.SingleResult;
import skills.SkillsRepository;
import transforms.TransformFunction;
import v2.DefaultMapper;

import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase;

public final class GetAndSaveResumeScenario {
    public final GetResumeUseCase resumeUseCase;
    public final ResumeSyncer resumeRepository;
    public final KmReporter resumeStorage;
    public final PersonalDataRepository personalDataRepository;
    public final EducationRepository educationRepository;
    public final ExperienceRepository experienceRepository;
    public final SkillsRepository skillsRepository;

    public GetAndSaveResumeScenario(GetResumeUseCase resumeUseCase, ResumeSyncer resumeRepository,
            KmReporter resumeStorage, PersonalDataRepository personalDataRepository,
            EducationRepository educationRepository, ExperienceRepository experienceRepository,
            SkillsRepository skillsRepository) {
        this.resumeUseCase = resumeUseCase;
        this.resumeRepository = resumeRepository;
        this.resumeStorage = resumeStorage;
        this.personalDataRepository = personalDataRepository;
        this.educationRepository = educationRepository;
        this.experienceRepository = experienceRepository;
        this.skillsRepository = skillsRepository;
    }

    public final AutoresponseRequest invoke(int resumeId) {
        // The flag is read once, when invoke runs, not when the request is subscribed, so changing
        // it later does not alter a request that is already built.
        boolean skillsFlow = skillsRepository.isSkillsFlow();
        GetResumeUseCase useCase = resumeUseCase;
        AutoresponseRequest request;
        if (skillsFlow) {
            // The loaded resume is zipped with the locally stored personal data, education and experience
            io.reactivex.internal.operators.single.a_2 resume = useCase.invoke(resumeId);
            // Each dao Single is paired with the function applied to its outcome before zipping,
            // so a fallback takes effect per source rather than for the whole zip.
            Single personalData = personalDataRepository.dao.getPersonalData();
            FallbackFunction personalDataFallback = new FallbackFunction(26);
            SingleResult personalDataResult = new SingleResult<>(personalData, personalDataFallback);
            Single education = educationRepository.dao.getEducation();
            DefaultValueFunction educationFallback = new DefaultValueFunction(29);
            SingleResult educationResult = new SingleResult<>(education, educationFallback);
            Single experience = this.experienceRepository.dao.getExperience();
            DefaultMapper experienceFallback = new DefaultMapper(23);
            SingleResult experienceResult = new SingleResult<>(experience, experienceFallback);
            GetAndSaveResumeScenario$invoke$4 zipFunction = GetAndSaveResumeScenario$invoke$4.INSTANCE;
            Function4Adapter zipper = new Function4Adapter(zipFunction);
            // zipArray subscribes to all four sources and emits once each has succeeded. An error
            // from any source that reaches the zip fails it. The zip function receives the values
            // in argument order: resume, personal data, education, experience.
            Single zipped = Single.zipArray(new Functions.Array4Func<>(zipper), resume, personalDataResult,
                    educationResult, experienceResult);
            // The save function is built with this scenario so that it can reach the repositories
            // held in its fields.
            GetAndSaveResumeScenario$invoke$5 saveFunction = new GetAndSaveResumeScenario$invoke$5(this);
            LambdaFunction saveMapper = new LambdaFunction(saveFunction, 7);
            request = new AutoresponseRequest<>(zipped, saveMapper);
        } else {
            // This branch reads no local draft data and maps the loaded resume directly.
            io.reactivex.internal.operators.single.a_2 resume = useCase.invoke(resumeId);
            GetAndSaveResumeScenario$invoke$6 saveFunction = new GetAndSaveResumeScenario$invoke$6(this);
            TransformFunction saveMapper = new TransformFunction(saveFunction, 4);
            request = new AutoresponseRequest<>(resume, saveMapper);
        }
        return request;
    }
}
