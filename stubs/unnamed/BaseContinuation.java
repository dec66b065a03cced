// Stand-in for kotlin's compiled suspend-lambda base: kotlin's ContinuationImpl, whose resumeWith re-enters invokeSuspend
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl implements ContinuationHandle {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    /** A fresh instance of this lambda that completes into completion, with receiver as its receiver. */
    public abstract ContinuationHandle create(ContinuationHandle completion, Object receiver);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create((ContinuationHandle) completion, receiver);
    }
}
