// Stand-in for AndroidX EditTextPreference: a click opens a text field in a dialog; OK stores the text.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends Preference {
  String text;

  public EditTextPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    text = prefs().getString(key, defaultValue);
    init(text);
  }

  @Override void onClick() {
    EditText field = new EditText(ctx);
    field.setText(text);
    new AlertDialog.Builder(ctx)
        .setTitle(title)
        .setView(field)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          text = field.getText().toString();
          persist(text);
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
