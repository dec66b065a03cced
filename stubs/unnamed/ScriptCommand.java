// Stand-in for the script runtime's command table: each command registers itself under its id.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScriptCommand {
    public static final Map<Integer, ScriptCommand> commands = new ConcurrentHashMap<>();

    public ScriptCommand(int id, String name) {
        commands.put(id, this);
    }
}
