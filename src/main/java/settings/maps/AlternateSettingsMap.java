package settings.maps;

import java.util.Map;

/**
 * Declares no members of its own and adds nothing to its superclass.
 */
public final class AlternateSettingsMap extends L8.a_2<Map<String, ? extends Object>> {

}
