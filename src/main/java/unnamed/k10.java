/*
 * A coroutine lambda that calls fragment.updateProState once and completes with Unit. It never
 * suspends, so it keeps no label, and create always builds kind 0.
 */
package unnamed;

/** SettingsFragment's lambda (kind 0) that refreshes the pro state; launched on the main dispatcher. */
public final class k10 extends BaseContinuation implements CoroutineInvoker {
    public final SettingsFragment fragment;

    public k10(SettingsFragment fragment, ContinuationHandle continuation, byte kind) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the fragment is touched.
        SharedHelpers.throwOnFailure(obj);
        fragment.updateProState();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((k10) create((ContinuationHandle) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new k10(fragment, continuation, (byte) 0);
    }
}
