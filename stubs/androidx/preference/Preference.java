// Stand-in for AndroidX Preference: a settings row (title, summary, icon, widget frame) whose value lives in the app's SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.PreferenceHolder;

public class Preference {
  public interface OnPreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
  }

  static final String NS = "http://schemas.android.com/apk/res/android";
  final Context ctx;
  public final String key;
  final String defaultValue;
  public CharSequence title;
  CharSequence summary;
  Drawable icon;
  boolean enabled;
  public OnPreferenceClickListener onClickListener;
  public Intent intent;
  PreferenceHolder holder;

  public Preference(Context context, AttributeSet attrs) {
    ctx = context;
    // Only android: attributes are read; AndroidX also accepts app: forms such as app:key and
    // reads further ones like dependency, persistent and layout.
    key = attrs.getAttributeValue(NS, "key");
    CharSequence def = text(attrs, "defaultValue");
    defaultValue = def == null ? null : def.toString();
    title = text(attrs, "title");
    summary = text(attrs, "summary");
    int iconId = attrs.getAttributeResourceValue(NS, "icon", 0);
    icon = iconId == 0 ? null : context.getDrawable(iconId);
    enabled = attrs.getAttributeBooleanValue(NS, "enabled", true);
  }

  CharSequence text(AttributeSet attrs, String name) {
    int id = attrs.getAttributeResourceValue(NS, name, 0);
    return id != 0 ? ctx.getText(id) : attrs.getAttributeValue(NS, name);
  }

  SharedPreferences prefs() {
    return AppPreferences.getPreferences(ctx);
  }

  /** Writes the default once, as AndroidX does when a keyed preference with a default joins a screen. */
  void init(Object value) {
    if (defaultValue != null && !prefs().contains(key)) persist(value);
  }

  /**
   * Writes whenever called; AndroidX persists only when the preference is persistent and has a
   * key.
   */
  void persist(Object value) {
    SharedPreferences.Editor editor = prefs().edit();
    if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
    else if (value instanceof Integer) editor.putInt(key, (Integer) value);
    else editor.putString(key, (String) value);
    editor.apply();
  }

  public View createRow(ViewGroup parent) {
    holder = new PreferenceHolder(LayoutInflater.from(ctx).inflate(pro.vitalii.andropods.R.layout.preference_row, parent, false));
    holder.itemView.setOnClickListener(v -> performClick());
    onBindViewHolder(holder);
    return holder.itemView;
  }

  public void onBindViewHolder(PreferenceHolder holder) {
    View row = holder.itemView;
    ((TextView) row.findViewById(android.R.id.title)).setText(title);
    TextView summaryView = row.findViewById(android.R.id.summary);
    summaryView.setText(summary);
    summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    ImageView iconView = row.findViewById(android.R.id.icon);
    iconView.setImageDrawable(icon);
    iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    setEnabled(row, enabled);
  }

  static void setEnabled(View view, boolean on) {
    view.setEnabled(on);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) setEnabled(group.getChildAt(i), on);
    }
  }

  /** The view in the row's widget frame with this id, added the first time. */
  View widget(int id, View fresh) {
    ViewGroup frame = holder.itemView.findViewById(android.R.id.widget_frame);
    View view = frame.findViewById(id);
    if (view == null) {
      fresh.setId(id);
      frame.addView(view = fresh);
    }
    return view;
  }

  public void performClick() {
    if (!enabled) return;
    onClick();
    if (onClickListener != null && onClickListener.onPreferenceClick(this)) return;
    if (intent != null) ctx.startActivity(intent);
  }

  void onClick() {}

  // Rebinds the row if it is shown.
  public void notifyChanged() {
    // Rebinds at once into the row last made by createRow; AndroidX instead notifies the list
    // adapter, and RecyclerView rebinds on its next layout.
    if (holder != null) onBindViewHolder(holder);
  }

  public void setSummary(CharSequence text) {
    summary = text;
    notifyChanged();
  }

  public void setEnabled(boolean on) {
    enabled = on;
    notifyChanged();
  }

  public void setIcon(Drawable drawable) {
    icon = drawable;
    notifyChanged();
  }
}
