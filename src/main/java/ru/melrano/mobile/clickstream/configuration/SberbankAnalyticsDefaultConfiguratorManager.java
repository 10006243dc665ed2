package ru.melrano.mobile.clickstream.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Класс для настройки конфигурации SberbankAnalytics
 */
public class SberbankAnalyticsDefaultConfiguratorManager {

    /**
     * Defaults: 10 items per request, 1 month of retention, 10000 delay. Fields are public, so
     * setters are not the only way in and their checks can be bypassed.
     */
    public int chunkSize = 10;

    public int clearMonthCount =1;

    public long timerDelay = 10000;

    @Nullable
    public AnalyticsEventSender eventSender;

    @Nullable
    public ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> converter;

    public boolean dbEnabled;

    @Nullable
    public AnalyticsMetaCollector metaCollector;

    @Nullable
    public AnalyticsProfileCollector profileCollector;

    public final List<String> restoreProfileKeys = new ArrayList<>();

    @NonNull
    public String url = "https://clickstream.analytics.example:8097/metrics/app";

    /**
     * Fields start with their defaults; the sender, converter and collectors stay null until their
     * setters run.
     */
    public SberbankAnalyticsDefaultConfiguratorManager() {
        super();
    }

    /**
     * Meta and profile collectors are set together so the configurator never sees one without the
     * other.
     */
    public void setAnalyticsMetaCollector(@NonNull AnalyticsMetaCollector metaCollector,
                                          @NonNull AnalyticsProfileCollector profileCollector) {
        this.metaCollector = Preconditions.checkNotNull(metaCollector);
        this.profileCollector = Preconditions.checkNotNull(profileCollector);
    }

    /**
     * Устанавливает максимальное количество {@code AnalyticsData} в одном множественном {@code
     * SberbankAnalyticsRequestBean}
     *
     * @param size размер множества по умолчанию 10.
     */
    public void setChunkSize(int size) {
        chunkSize = size;
    }

    /**
     * Устанавливает количество месяцев, после которого удаляются старые данные {@code int}
     *
     * @param monthCount время в месяцах
     */
    public void setClearMonthCount(int monthCount) {
        // Zero passes this check; only negative values are rejected.
        if (monthCount < 0) {
            throw new InvalidParameterException("Value of monthCount must be positive");
        }
        clearMonthCount = monthCount;
    }

    /**
     * Устанавливает конвертер {@link ConverterToAnalyticsRequestBean}
     */
    public void setConverter(@NonNull ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> converter) {
        this.converter = Preconditions.checkNotNull(converter);
    }

    /**
     * Отвечает за использование БД для хранения не отправленных данных
     */
    public void setDbEnabled(boolean dbEnabled) {
        this.dbEnabled = dbEnabled;
    }

    /**
     * Устанавливает отправитель полученный после заполнения информации по хитам
     */
    public void setEventSender(@NonNull AnalyticsEventSender eventSender) {
        this.eventSender = Preconditions.checkNotNull(eventSender);
    }

    /**
     * Сохраняемые значения по профилю при инициализации библиотеки SberbankAnalytics
     */
    public void setRestoreProfileKeys(@Nullable List<String> keys) {
        // Appends rather than replaces, so calling this twice keeps keys from both calls and may
        // hold duplicates. Null or empty input leaves the list unchanged.
        if (CollectionUtils.isNotEmpty(keys)) {
            restoreProfileKeys.addAll(keys);
        }
    }

    /**
     * Задержка отправки
     */
    public void setTimerDelay(long delay) {
        timerDelay = delay;
    }

    /**
     * Устанавливает адрес отправки хитов
     *
     * @param url адрес отправки аналитики
     */
    public void setUrl(@NonNull String url) {
        this.url = Preconditions.checkNotNull(url);
    }
}
