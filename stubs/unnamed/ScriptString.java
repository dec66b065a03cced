// Stand-in for the script runtime's string: a number when its trimmed text parses ("" is 0), true unless empty.
package unnamed;

public final class ScriptString extends ScriptValue {
    private final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    @Override
    public Double getNumber() {
        String text = value.trim();
        try {
            return text.isEmpty() ? 0.0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Boolean getBoolean() {
        return !value.isEmpty();
    }
}
