// Stand-in for the script runtime's object: named properties; a missing one is undefined.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScriptMap extends ScriptValue {
    public final Map<String, ScriptValue> properties = new LinkedHashMap<>();

    public ScriptValue get(String key) {
        return properties.getOrDefault(key, UNDEFINED);
    }
}
