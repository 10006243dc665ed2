/*
 * Requests a fixed set of setting keys through the use case and turns the returned result into an
 * observable. For each item that observable emits, it runs a completable built by a step bound to
 * this scenario, one after another.
 */
package ru.melrivel.app2.shared.appsettings.domain.scenario;

import app.advertising.ResponseMapper;

import bridge.IndexedFunction;

import checks.ValueChecks;

import collections.ListUtils;

import io.reactivex.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.util.ErrorMode;

import java.util.List;

import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase;

import settings.AppSettingsRepository;

import singles.SettingsSingle;

public final class UpdateAppSettingsScenario {

    public final AppSettingsRepository repository;

    public final GetAppSettingsUseCase useCase;

    public UpdateAppSettingsScenario(GetAppSettingsUseCase useCase, AppSettingsRepository repository) {
        this.useCase = useCase;
        this.repository = repository;
    }

    public final ObservableConcatMapCompletable invoke() {
        // Only these ten keys are requested, so a setting not named here is never fetched by this
        // scenario.
        List keys = ListUtils.listOf("sberbank_client_id", "captcha_android_token", "google_recaptcha_public_key_for_android", "yandex_app_token", "appsflyer_key", "social_vk_token", "yandex_map_token", "2gis_suggesters_key", "2gis_maps_key", "my_tracker_key");
        SettingsSingle settingsSingle = this.useCase.invoke(keys);
        IndexedFunction toObservable = new IndexedFunction(UpdateAppSettingsScenario$invoke$1.f, 13);
        // The IndexedFunction turns the settings result into an observable, whose emissions feed
        // the concat step below.
        SingleFlatMapObservable observable = new SingleFlatMapObservable<>(settingsSingle, toObservable);
        // Wraps the step that maps each emitted item to a completable; it is given this scenario,
        // which holds the repository.
        ResponseMapper toCompletable = new ResponseMapper(new UpdateAppSettingsScenario$invoke$2(this), 10);
        // prefetch size for the concat operator must be positive
        ValueChecks.requirePositive(2, "capacityHint");
        // With ErrorMode.IMMEDIATE the first error from the source or any inner completable ends
        // the whole chain, and inner completables run one at a time with up to 2 upstream items
        // queued.
        return new ObservableConcatMapCompletable<>(observable, toCompletable, ErrorMode.IMMEDIATE, 2);
    }
}
