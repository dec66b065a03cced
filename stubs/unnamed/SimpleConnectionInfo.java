// Stand-in for the transport library's AutoValue NetworkConnectionInfo: network type and mobile subtype numbers (as ConnectivityManager/TelephonyManager give them).
package unnamed;

public final class SimpleConnectionInfo extends ConnectionInfo {
    public final Integer networkType;
    public final Integer mobileSubtype;

    public SimpleConnectionInfo(Integer networkType, Integer mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
