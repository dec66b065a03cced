// Stand-in for the config library's name provider: a function from the app context to the config name.
package unnamed;

import java.util.function.Function;

public interface RequestInfo extends Function<Object, Object> {
}
