// Stand-in for kotlinx.coroutines.CoroutineScope as the compiled code names it
package unnamed;

public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope {
}
