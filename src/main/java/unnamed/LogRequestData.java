/*
 * Immutable value holder for one log request: two timestamps, client details, an optional numeric
 * and an optional named log source, and a list of events. A fixed QualityTier.DEFAULT acts as a
 * seventh component. equals, hashCode and toString all cover every field plus that constant, so
 * equal objects hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestData extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientDetails clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequestData(long requestTimeMs, long requestUptimeMs, ClientDetails clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LogRequestBase) {
                LogRequestData other = (LogRequestData) obj;
                // clientInfo and logEvents are compared without null checks, so both must be
                // non-null; logSource and logSourceName may be null and then match only another
                // null.
                if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs && this.clientInfo.equals(other.clientInfo) && ((this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource)) && ((this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName)) && this.logEvents.equals(other.logEvents)))) {
                    if (QualityTier.DEFAULT.equals(QualityTier.DEFAULT)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its halves, e.g. 2^32 + 5 gives 1 ^ 5 = 4. Each
        // component is then mixed in with xor and a multiply by 1000003, and null sources count as
        // 0.
        int hash = ((((int) (this.requestTimeMs >>> 32 ^ this.requestTimeMs) ^ 1000003) * 1000003 ^ (int) (this.requestUptimeMs >>> 32 ^ this.requestUptimeMs)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        hash = (hash ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003;
        return ((hash ^ (this.logSourceName != null ? this.logSourceName.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QualityTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        String logEvents = String.valueOf(this.logEvents);
        // 54 plus the events text length is only the starting capacity; StringBuilder grows when
        // the other fields make the text longer.
        StringBuilder sb = new StringBuilder(logEvents.length() + 54);
        sb.append("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(logEvents);
        sb.append("");
        sb.append(String.valueOf(QualityTier.DEFAULT));
        sb.append("}");
        return sb.toString();
    }
}
