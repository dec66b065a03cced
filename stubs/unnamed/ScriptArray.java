// Stand-in for the script runtime's array: its text joins the elements with "," (null and undefined as ""),
// and its number is that text's.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScriptArray extends ScriptValue {
    private final List<ScriptValue> elements;

    public ScriptArray(List<ScriptValue> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public int size() {
        return elements.size();
    }

    public ScriptValue get(int index) {
        return elements.get(index);
    }

    @Override
    public Double getNumber() {
        return new ScriptString(getValue()).getNumber();
    }

    @Override
    public String getValue() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            ScriptValue element = elements.get(i);
            if (i > 0) text.append(',');
            if (!(element instanceof ScriptNull || element instanceof ScriptUndefined)) text.append(element.getValue());
        }
        return text.toString();
    }
}
