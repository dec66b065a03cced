// Stand-in for Play Billing's testing client (BillingClientTesting) as its override handler sees it; js0 implements it.
package unnamed;

public interface BillingServiceClient {
    void logEvent(int event, int operation, ja result);
}
