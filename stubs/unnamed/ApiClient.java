// Stand-in for the remote config server's client (the server is not rebuilt): configs holds what the server
// has, by config name; a read answers with it or fails.
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiClient {
    public final Map<String, LogEventProto> configs = new ConcurrentHashMap<>();

    public PendingTask doRead(int method, NameCall call) {
        PendingTask task = new PendingTask();
        LogEventProto config = configs.get(call.name);
        task.complete(config, config == null ? new NoSuchElementException("No config " + call.name) : null);
        return task;
    }
}
