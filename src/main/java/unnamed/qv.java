/*
 * A coroutine lambda that acknowledges one purchase. invoke copies it, with the same purchase and
 * fragment, onto the given continuation and runs invokeSuspend, which calls acknowledgePurchase.
 * label goes from 0 to 1 before the call, so when the call suspends the marker is returned and the
 * later resume falls through to Unit without acknowledging again.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** SettingsFragment's lambda (kind 1) that acknowledges the pro purchase. */
public final class qv extends BaseContinuation implements CoroutineInvoker {
    public final i20 purchase;
    public final SettingsFragment fragment;
    public int label;

    public qv(i20 purchase, SettingsFragment fragment, ContinuationHandle continuation, byte kind) {
        super(continuation);
        this.purchase = purchase;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result delivered on resume is rethrown here before label is checked.
        SharedHelpers.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            if (AcknowledgePurchaseCoroutineKt.acknowledgePurchase(purchase, fragment, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((qv) create((ContinuationHandle) obj2, obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new qv(purchase, fragment, continuation, (byte) 1);
    }
}
