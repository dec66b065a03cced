// Stand-in for a kotlin CoroutineContext (it wraps one) that also holds a script's variables
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ExecutionContext implements CoroutineContext {
    private final CoroutineContext context;
    private final Map<String, ScriptValue> variables = new HashMap<>();

    public ExecutionContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    /**
     * Unlike a kotlin context, which returns itself when the argument is empty, this always builds
     * a new wrapper with no variables.
     */
    @Override
    public ExecutionContext plus(CoroutineContext other) {
        return new ExecutionContext(context.plus(other));
    }

    @Override
    public ExecutionContext minusKey(Key<?> key) {
        return new ExecutionContext(context.minusKey(key));
    }

    public ScriptValue getVariable(String name) {
        ScriptValue value = variables.get(name);
        return value != null ? value : ScriptValue.UNDEFINED;
    }

    public void setVariable(String name, ScriptValue value) {
        variables.put(name, value);
    }
}
