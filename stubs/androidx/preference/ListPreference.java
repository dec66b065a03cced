// Stand-in for AndroidX ListPreference: a click offers the entries in a single-choice dialog and stores the chosen value (d0).
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class ListPreference extends Preference {
  final String[] entries, values;
  // Value.
  public String d0;

  public ListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    entries = context.getResources().getStringArray(attrs.getAttributeResourceValue(NS, "entries", 0));
    values = context.getResources().getStringArray(attrs.getAttributeResourceValue(NS, "entryValues", 0));
    d0 = prefs().getString(key, defaultValue);
    init(d0);
  }

  @Override void onClick() {
    new AlertDialog.Builder(ctx)
        .setTitle(p)
        .setSingleChoiceItems(entries, Arrays.asList(values).indexOf(d0), (dialog, which) -> {
          dialog.dismiss();
          d0 = values[which];
          persist(d0);
          g();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
