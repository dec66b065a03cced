// Stand-in for AndroidX ListPreference: a click offers the entries in a single-choice dialog and stores the chosen value.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class ListPreference extends Preference {
  final String[] entries, values;
  public String value;

  public ListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    entries = context.getResources().getStringArray(attrs.getAttributeResourceValue(NS, "entries", 0));
    values = context.getResources().getStringArray(attrs.getAttributeResourceValue(NS, "entryValues", 0));
    value = prefs().getString(key, defaultValue);
    init(value);
  }

  @Override void onClick() {
    new AlertDialog.Builder(ctx)
        .setTitle(title)
        .setSingleChoiceItems(entries, Arrays.asList(values).indexOf(value), (dialog, which) -> {
          dialog.dismiss();
          // Stored without consulting a change listener; in AndroidX an OnPreferenceChangeListener
          // can veto the new value first.
          value = values[which];
          persist(value);
          notifyChanged();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
