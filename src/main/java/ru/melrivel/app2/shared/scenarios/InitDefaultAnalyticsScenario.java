/*
 * Gathers seven user and app data sources and combines them into one Single<Boolean>. setData
 * pairs each source with its own mapper in ac.i_2: experiments, FrAS data, user analytics, the
 * Firebase token, resumes, the seeker analytics id and external user data. The combined value
 * comes from a DispatchingCallback around InitDefaultAnalyticsScenario$setData$12, which receives
 * this. Fields that setData does not read directly therefore stay reachable through that callback.
 */
package ru.melrivel.app2.shared.scenarios;

import navigation.NavArgsHelper;

import app.dispatch.BundleFactory;
import app.dispatch.SalariesCacheKey;
import app.dispatch.StringFormatter;
import app.dispatch.MixedHelper;
import app.dispatch.DispatchingCallback;

import io.reactivex.Single;

import android.content.Context;

import analytics3.AnalyticsTracker;

import app.captcha.MappingFunction;

import app.channel.ChannelProperty;

import app.functional.ConsumerWrapper;

import app.mapper.FilterCityApplier;

import app.mappers.TypeSwitchedHandler;

import converters.MaybeMapperAdapter;

import experiments.ExperimentsRepository;

import externaldata.UserExternalDataRepository;

import fras.FrASRepository;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleDoOnDispose;

import java.util.Optional;

import pushtoken.FirebaseTokenRepository;

import seeker.GetSeekerAnalyticsIdUseCase;

import store.StoreHolder;

import useranalytics.UserAnalyticsRepository;

import userr83.UserR83Repository;

import userresumes.UserResumesRepository;

import valuemappers.ValueMapper;

public final class InitDefaultAnalyticsScenario {
    public final Context context;
    public final ExperimentsRepository experimentsRepository;
    public final FirebaseTokenRepository firebaseTokenRepository;
    public final String flavor;
    public final FrASRepository frASRepository;
    public final FilterCityApplier getFilterCitySource;
    public final StoreHolder getIsParamsSource;
    public final GetSeekerAnalyticsIdUseCase getSeekerAnalyticsId;
    public final AnalyticsTracker getUserAnalyticsId;
    public final ChannelProperty getUserSource;
    public final UserResumesRepository resumeRepository;
    public final UserExternalDataRepository userExternalDataRepository;
    public final UserR83Repository userR83Repository;
    public final UserAnalyticsRepository userRepository;

    public InitDefaultAnalyticsScenario(Context context, String flavor, ExperimentsRepository experimentsRepository, FrASRepository frASRepository, UserR83Repository userR83Repository, UserResumesRepository resumeRepository, UserAnalyticsRepository userRepository, FirebaseTokenRepository firebaseTokenRepository, AnalyticsTracker getUserAnalyticsId, GetSeekerAnalyticsIdUseCase getSeekerAnalyticsId, ChannelProperty getUserSource, StoreHolder getIsParamsSource, UserExternalDataRepository userExternalDataRepository, FilterCityApplier getFilterCitySource) {
        this.context = context;
        this.flavor = flavor;
        this.experimentsRepository = experimentsRepository;
        this.frASRepository = frASRepository;
        this.userR83Repository = userR83Repository;
        this.resumeRepository = resumeRepository;
        this.userRepository = userRepository;
        this.firebaseTokenRepository = firebaseTokenRepository;
        this.getUserAnalyticsId = getUserAnalyticsId;
        this.getSeekerAnalyticsId = getSeekerAnalyticsId;
        this.getUserSource = getUserSource;
        this.getIsParamsSource = getIsParamsSource;
        this.userExternalDataRepository = userExternalDataRepository;
        this.getFilterCitySource = getFilterCitySource;
    }

    public final Single<Boolean> setData() {
        // Each source below follows the same pattern: a source call, a mapper object, then an
        // ac.i_2 pairing the two.
        Zb.h_2 experiments = this.experimentsRepository.dataSource.getExperiments();
        BundleFactory experimentsMapper = new BundleFactory(26);
        ac.i_2 singleResult = new ac.i_2<>(experiments, experimentsMapper);
        ac.h_2 frAS = this.frASRepository.load();
        SalariesCacheKey frASMapper = new SalariesCacheKey(27);
        ac.i_2 singleResult2 = new ac.i_2<>(frAS, frASMapper);
        ac.i_2 userAnalytics = this.userRepository.getUserAnalytics.invoke();
        TypeSwitchedHandler userAnalyticsMapper = new TypeSwitchedHandler(1);
        ac.i_2 singleResult3 = new ac.i_2<>(userAnalytics, userAnalyticsMapper);
        Yb.c_2 token = this.firebaseTokenRepository.tokenSource.getToken();
        // The token source is first mapped through MaybeMapperAdapter with the shared $setData$4
        // instance, then given its empty-string default, then mapped again by MixedHelper. This
        // way the fourth input exists even when there is no token.
        InitDefaultAnalyticsScenario$setData$4 tokenFunction = InitDefaultAnalyticsScenario$setData$4.INSTANCE;
        MaybeMapperAdapter tokenMapper = new MaybeMapperAdapter(tokenFunction, 24);
        Yb.c_2 mappedToken = new Yb.c_2<>(token, tokenMapper);
        String emptyString = new String();
        // A missing token is replaced by an empty string.
        Yb.d_2 tokenOrEmpty = new Yb.d_2<>(mappedToken, emptyString);
        MixedHelper tokenResultMapper = new MixedHelper(14);
        ac.i_2 singleResult4 = new ac.i_2<>(tokenOrEmpty, tokenResultMapper);
        // resumesSource returns a SingleCache, which replays one stored result to every subscriber
        // of that same instance.
        SingleCache resumes = this.resumeRepository.resumesSource.getResumes();
        NavArgsHelper resumesMapper = new NavArgsHelper(24);
        ac.i_2 singleResult5 = new ac.i_2<>(resumes, resumesMapper);
        // The seeker id comes from an observed stream. An empty Optional is paired with it in
        // Xb.d_2, much as the empty string is paired with the token, after a non-null check
        // carrying the message "defaultItem is null".
        Nb.f_2 seekerIds = com.google.android.play.core.appupdate.c_2.f(this.getSeekerAnalyticsId.idSource.observeId());
        Optional empty = Optional.empty();
        ObjectHelper.b(empty, "defaultItem is null");
        Xb.d_2 seekerId = new Xb.d_2<>(seekerIds, empty);
        // The seeker id value is handed to $setData$7, bound to this, as a side effect. Two
        // MappingFunction steps, $setData$8 and then $setData$9, and a ValueMapper then reshape
        // it.
        ConsumerWrapper consumerWrapper = new ConsumerWrapper(new InitDefaultAnalyticsScenario$setData$7(this), 5);
        ac.e_2 seekerIdWithSideEffect = new ac.e_2<>(seekerId, consumerWrapper);
        MappingFunction mappingFunction = new MappingFunction(InitDefaultAnalyticsScenario$setData$8.INSTANCE, 2);
        io.reactivex.internal.operators.single.a_2 mapped = new io.reactivex.internal.operators.single.a_2<>(seekerIdWithSideEffect, mappingFunction);
        MappingFunction mappingFunction2 = new MappingFunction(InitDefaultAnalyticsScenario$setData$9.INSTANCE, 1);
        io.reactivex.internal.operators.single.a_2 mapped2 = new io.reactivex.internal.operators.single.a_2<>(mapped, mappingFunction2);
        ValueMapper seekerMapper = new ValueMapper(1);
        ac.i_2 singleResult6 = new ac.i_2<>(mapped2, seekerMapper);
        // External data arrives as a SingleDoOnDispose, which runs its dispose callback if its
        // subscription is disposed while still pending.
        SingleDoOnDispose externalData = this.userExternalDataRepository.dataSource.getExternalData();
        StringFormatter externalDataMapper = new StringFormatter(26);
        ac.i_2 singleResult7 = new ac.i_2<>(externalData, externalDataMapper);
        // The seven inputs are passed after this combiner in the order they were built above,
        // experiments first and external data last.
        DispatchingCallback dispatchingCallback = new DispatchingCallback(new InitDefaultAnalyticsScenario$setData$12(this), 11);
        // Combines the seven sources into a single result.
        return Single.p(new Functions.e_2<>(dispatchingCallback), singleResult, singleResult2, singleResult3, singleResult4, singleResult5, singleResult6, singleResult7);
    }
}
