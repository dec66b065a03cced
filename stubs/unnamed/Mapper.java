// Stand-in for a mapping lambda (kind 7, the only kind built): a server config message to a usable ConfigInfo
// (its data, token from its label).
package unnamed;

import java.util.function.Function;

public final class Mapper implements Function<Object, Object> {
    public Mapper(byte kind) {
    }

    @Override
    public Object apply(Object input) {
        LogEventProto config = (LogEventProto) input;
        return new ConfigInfo(config.getData(), StatusCode.OK, config.getLabel());
    }
}
