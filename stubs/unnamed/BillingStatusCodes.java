// Stand-in for Play Billing's shared BillingResult constants.
package unnamed;

public final class BillingStatusCodes {
    public static final ja OK = new ja(0, "");
    public static final ja USER_CANCELED = new ja(1, "User canceled the purchase flow.");
    public static final ja SERVICE_DISCONNECTED = new ja(-1, "Billing service is not connected.");
    public static final ja SERVICE_TIMEOUT = new ja(-3, "Timeout communicating with service.");
    public static final ja ERROR = new ja(6, "An internal error occurred.");
    public static final ja ITEM_NOT_OWNED = new ja(8, "Item is not owned by the user.");
}
