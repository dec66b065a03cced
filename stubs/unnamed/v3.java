// Stand-in for Play Billing PendingPurchasesParams (R8-merged builder; kind 14 = one-time products enabled).
package unnamed;

public final class v3 {
    public v3(byte kind) {
    }
}
