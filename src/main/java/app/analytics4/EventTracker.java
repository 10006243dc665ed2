/*
 * Contract for an analytics sink: tags, user properties, named events with ordered parameters, and
 * flushing.
 */
package app.analytics4;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface EventTracker {
    void addTags(List<String> tags);

    void flush();

    void logEvent(String eventName, LinkedHashMap<String, Object> param);

    void setUserProperties(Map<String, ? extends Object> map);
}
