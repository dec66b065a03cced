// Stand-in for AndroidX SwitchPreference: a boolean row with a Switch in its widget frame; a click toggles and stores it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import unnamed.PreferenceHolder;

public class SwitchPreference extends Preference {
  boolean checked;

  public SwitchPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    checked = prefs().getBoolean(key, Boolean.parseBoolean(defaultValue));
    init(checked);
  }

  @Override void onClick() {
    checked = !checked;
    persist(checked);
    notifyChanged();
  }

  @Override public void onBindViewHolder(PreferenceHolder holder) {
    super.onBindViewHolder(holder);
    Switch fresh = new Switch(ctx);
    fresh.setClickable(false);
    fresh.setFocusable(false);
    Switch view = (Switch) widget(android.R.id.switch_widget, fresh);
    view.setChecked(checked);
    view.setEnabled(enabled);
  }
}
