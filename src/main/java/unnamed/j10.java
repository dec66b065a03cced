/*
 * A two-argument coroutine lambda in continuation form: invoke builds a fresh copy bound to the
 * given continuation and runs invokeSuspend with Unit. The kind byte picks which
 * BillingProductsCoroutineKt suspend function runs. label moves from 0 to 1 before the call, so a
 * resume after suspension skips the call and returns Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** SettingsFragment's billing lambdas: kind 0 buys (queryProductDetails), kind 1 queries purchases (acknowledgeBilling). */
public final class j10 extends BaseContinuation implements CoroutineInvoker {
    public final SettingsFragment fragment;
    public final byte kind;
    public int label;

    public j10(SettingsFragment fragment, ContinuationHandle continuation, byte kind) {
        super(continuation);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedHelpers.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object result = kind == 0
                    ? BillingProductsCoroutineKt.queryProductDetails(fragment, this)
                    : BillingProductsCoroutineKt.acknowledgeBilling(fragment, this);
            // Passing the suspension marker up lets the caller wait; the later resume re-enters
            // with label 1.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((j10) create((ContinuationHandle) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new j10(fragment, continuation, kind);
    }
}
