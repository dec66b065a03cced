// Stand-in for AndroidX SeekBarPreference: an int row (0..android:max) with a SeekBar in its widget frame; moving it stores the value.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import unnamed.PreferenceHolder;

public class SeekBarPreference extends Preference {
  final int max;
  int value;

  public SeekBarPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    max = attrs.getAttributeIntValue(NS, "max", 100);
    value = prefs().getInt(key, defaultValue == null ? 0 : Integer.parseInt(defaultValue));
    init(value);
  }

  @Override public void onBindViewHolder(PreferenceHolder holder) {
    super.onBindViewHolder(holder);
    SeekBar bar = (SeekBar) widget(android.R.id.progress, new SeekBar(ctx));
    bar.getLayoutParams().width = (int) (160 * ctx.getResources().getDisplayMetrics().density);
    bar.setMax(max);
    bar.setProgress(value);
    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stores every user move; unless updatesContinuously is set, AndroidX stores the value
        // only once the touch is released.
        if (!fromUser) return;
        value = progress;
        persist(value);
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override public void onStopTrackingTouch(SeekBar seekBar) {}
    });
  }
}
