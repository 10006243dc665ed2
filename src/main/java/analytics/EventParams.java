/*
 * Builds a static lookup from analytics event parameter names to the list of enclosing keys each
 * parameter sits under. The map is filled once, in the static initializer when the class loads,
 * and is only read afterwards through the public field.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Never instantiated for its data; callers read parameters directly. For example, a lookup of
 * "rating" yields [params, additionally], and a name that is not listed gives null from Map.get.
 */
public final class EventParams {
    // Each event parameter mapped to the path of keys it is nested under.
    public static final Map<String, List<String>> parameters;

    static {
        // This single ArrayList ["params"] is the same object stored as the value for most keys,
        // so changing it through any one entry would change them all. Each CollectionsKt.plus call
        // returns a new list, so a path such as [params, additionally, filters] is a separate
        // copy. Kotlin's mapOf keeps the value of the last pair for a repeated key, which leaves
        // "query" mapped to [params, search_params].
        ArrayList list = CollectionsKt.arrayListOf(new String[]{"params"});
        // Top-level keys such as "event_id" map to an empty path. Deeper paths are built by
        // appending to the shared list, so "specialization_id" sits under params, additionally,
        // filters. "query" appears twice with different paths, so what a lookup returns depends on
        // how mapOf handles repeated keys.
        parameters = MapsKt.mapOf(new Pair[]{new Pair<>("event_id", EmptyList.INSTANCE), new Pair<>("date_time", EmptyList.INSTANCE), new Pair<>("vacancy_id", list), new Pair<>("resume_id", list), new Pair<>("person_id", list), new Pair<>("device_manufacturer", list), new Pair<>("application_id", list), new Pair<>("app_version", list), new Pair<>("screen", list), new Pair<>("appsflyer_id", list), new Pair<>("push_token", list), new Pair<>("uuid", list), new Pair<>("gaid", list), new Pair<>("platform_screen", list), new Pair<>("event_timestamp", list), new Pair<>("platform_version", list), new Pair<>("platform", list), new Pair<>("ip", list), new Pair<>("melrivel_ru_id", list), new Pair<>("user_agent", list), new Pair<>("device_model", list), new Pair<>("app_build", list), new Pair<>("user_tags", list), new Pair<>("user_id", list), new Pair<>("phone", list), new Pair<>("af_phone", list), new Pair<>("id_manager", list), new Pair<>("radius", list), new Pair<>("errors", list), new Pair<>("message_text", list), new Pair<>("af_c_id", list), new Pair<>("af_channel", list), new Pair<>("af_media_type", list), new Pair<>("af_content_type", list), new Pair<>("af_registration_method", list), new Pair<>("af_adrev_ad_type", list), new Pair<>("af_param_1", list), new Pair<>("af_content_id", list), new Pair<>("social_service", list), new Pair<>("search_id", list), new Pair<>("phones", list), new Pair<>("vacancy_ids", list), new Pair<>("page_number", list), new Pair<>("subscription_id", list), new Pair<>("query", list), new Pair<>("id", list), new Pair<>("variant", list), new Pair<>("scheduled", list), new Pair<>("pushType", list), new Pair<>("query", CollectionsKt.plus(list, "search_params")), new Pair<>("search_params", list), new Pair<>("rating", CollectionsKt.plus(list, "additionally")), new Pair<>("text", CollectionsKt.plus(list, "additionally")), new Pair<>("banner_text", CollectionsKt.plus(list, "additionally")), new Pair<>("filters", CollectionsKt.plus(list, "additionally")), new Pair<>("source", CollectionsKt.plus(list, "additionally")), new Pair<>("specialization_id", CollectionsKt.plus(CollectionsKt.plus(list, "additionally"), "filters")), new Pair<>("referrer", list), new Pair<>("response_id", list), new Pair<>("additionally", list), new Pair<>("type", list), new Pair<>("sdk_version", list), new Pair<>("event_date", list), new Pair<>("vacancies_in_main", list), new Pair<>("vacancies_in_similar", list)});
    }
}
