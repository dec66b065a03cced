// Stand-in for the script runtime's boolean: 1 or 0, "true" or "false".
package unnamed;

public final class ScriptBoolean extends ScriptValue {
    private final boolean value;

    public ScriptBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public Double getNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String getValue() {
        return String.valueOf(value);
    }

    @Override
    public Boolean getBoolean() {
        return value;
    }
}
