// Stand-in for the config library's background executor.
package unnamed;

import java.util.concurrent.Executor;

public interface ConfigExecutor extends Executor {
}
