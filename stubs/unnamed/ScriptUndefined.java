// Stand-in for the script runtime's undefined: NaN, "undefined", false.
package unnamed;

public final class ScriptUndefined extends ScriptValue {
    @Override
    public String getValue() {
        return "undefined";
    }

    @Override
    public Boolean getBoolean() {
        return false;
    }
}
