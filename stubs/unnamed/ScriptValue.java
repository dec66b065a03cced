// Stand-in for the script runtime's value: number, string and boolean views with JavaScript's conversions
// (an object's, unless a kind overrides them); NULL and UNDEFINED.
package unnamed;

public abstract class ScriptValue {
    public static final ScriptValue NULL = new ScriptNull();
    public static final ScriptValue UNDEFINED = new ScriptUndefined();

    public Double getNumber() {
        return Double.NaN;
    }

    public String getValue() {
        return "[object Object]";
    }

    public Boolean getBoolean() {
        return true;
    }
}
