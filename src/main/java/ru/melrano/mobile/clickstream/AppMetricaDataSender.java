package ru.melrano.mobile.clickstream;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporter;

import java.util.HashMap;

import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Reports the outcome of clickstream delivery to AppMetrica as diagnostic events.
 */
public class AppMetricaDataSender {
	/**
	 * Ключ для количества событий, оставшихся в БД.
	 */
	private static final String KEY_ALL_EVENTS_COUNT = "Осталось в БД";
	/**
	 * Ключ для количества отправленных событий.
	 */
	private static final String KEY_SENT_EVENTS_COUNT = "Отправлено событий";

	/**
	 * Отправитель событий.
	 */
	@NonNull
	public final IReporter reporter;

	public AppMetricaDataSender(@NonNull IReporter reporter) {
		// Rejects a null reporter at construction so reportSimpleEvent needs no null check.
		this.reporter = Preconditions.checkNotNull(reporter);
	}

	/**
	 * Отправить простое событие.
	 *
	 * @param eventStatusSuccess true - если событие было отправлено.
	 */
	public void reportSimpleEvent(boolean eventStatusSuccess, int eventsSentCountMax, int eventsAllCount) {
		HashMap<String, Object> params = new HashMap<>();
		// The count of events left in the database is sent on both success and failure.
		params.put(KEY_ALL_EVENTS_COUNT, eventsAllCount);
		if (eventStatusSuccess) {
			// The sent count is added only on success; failure events carry only the remaining
			// count.
			params.put(KEY_SENT_EVENTS_COUNT, eventsSentCountMax);
			reporter.reportEvent("FromSberAnalyticsToAppMetrica: Событие отправлено успешно", params);
		} else {
			reporter.reportEvent("FromSberAnalyticsToAppMetrica: Событие не отправлено", params);
		}
	}
}
