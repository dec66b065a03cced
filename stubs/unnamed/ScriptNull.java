// Stand-in for the script runtime's null: 0, "null", false.
package unnamed;

public final class ScriptNull extends ScriptValue {
    @Override
    public Double getNumber() {
        return 0.0;
    }

    @Override
    public String getValue() {
        return "null";
    }

    @Override
    public Boolean getBoolean() {
        return false;
    }
}
