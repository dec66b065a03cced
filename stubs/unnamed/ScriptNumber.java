// Stand-in for the script runtime's number: integral values print without a fraction; 0 and NaN are false.
package unnamed;

public final class ScriptNumber extends ScriptValue {
    private final double value;

    public ScriptNumber(double value) {
        this.value = value;
    }

    @Override
    public Double getNumber() {
        return value;
    }

    @Override
    public String getValue() {
        return value == Math.rint(value) && Math.abs(value) < 1e21 ? Long.toString((long) value) : Double.toString(value);
    }

    @Override
    public Boolean getBoolean() {
        return value != 0 && !Double.isNaN(value);
    }
}
