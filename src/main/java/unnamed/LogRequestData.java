package unnamed;

import java.util.ArrayList;

public final class LogRequestData extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientDetails clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequestData(long j, long j2, ClientDetails clientInfo, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LogRequestBase) {
                LogRequestData logRequestBase = (LogRequestData) ((LogRequestBase) obj);
                if (this.requestTimeMs == logRequestBase.requestTimeMs && this.requestUptimeMs == logRequestBase.requestUptimeMs && this.clientInfo.equals(logRequestBase.clientInfo) && ((this.logSource == null ? logRequestBase.logSource == null : this.logSource.equals(logRequestBase.logSource)) && ((this.logSourceName == null ? logRequestBase.logSourceName == null : this.logSourceName.equals(logRequestBase.logSourceName)) && this.logEvents.equals(logRequestBase.logEvents)))) {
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
        int i = ((((int) (this.requestTimeMs >>> 32 ^ this.requestTimeMs) ^ 1000003) * 1000003 ^ (int) (this.requestUptimeMs >>> 32 ^ this.requestUptimeMs)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        int i4 = (i ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        return ((i4 ^ (str != null ? str.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QualityTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        ClientDetails clientInfo = this.clientInfo;
        Integer num = this.logSource;
        String str = this.logSourceName;
        String valueOf = String.valueOf(this.logEvents);
        StringBuilder sb = new StringBuilder(valueOf.length() + 54);
        sb.append("LogRequest{requestTimeMs=");
        sb.append(j);
        sb.append(", requestUptimeMs=");
        sb.append(j2);
        sb.append(", clientInfo=");
        sb.append(clientInfo);
        sb.append(", logSource=");
        sb.append(num);
        sb.append(", logSourceName=");
        sb.append(str);
        sb.append(", logEvents=");
        sb.append(valueOf);
        sb.append("");
        sb.append(String.valueOf(QualityTier.DEFAULT));
        sb.append("}");
        return sb.toString();
    }
}
