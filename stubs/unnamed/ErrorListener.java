// Stand-in for Play Billing's billing-override result listener (no members are called).
package unnamed;

public interface ErrorListener {
}
