// Stand-in for kotlin's Function2 as a suspend lambda implements it: invoke(receiver, completion)
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineInvoker extends Function2<Object, Object, Object> {
}
