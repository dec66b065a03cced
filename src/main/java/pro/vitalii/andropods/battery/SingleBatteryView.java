/*
 * Pairs a BatteryImageView with a percentage label from an inflated layout, coloring the label
 * from the stored battery theme. Setters update the label, forward the value to the icon and keep
 * local copies for the getters. The constructor starts it at not charging, threshold 30 and 100%.
 */
package pro.vitalii.andropods.battery;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pro.vitalii.andropods.R;

import unnamed.AppPreferences;
import unnamed.DisplayUtils;

public final class SingleBatteryView extends LinearLayout {
  public int lowBatteryPercentage = 30;
  public int percentage;

  public SingleBatteryView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setGravity(Gravity.CENTER_HORIZONTAL);

    addView(View.inflate(context, R.layout.single_battery_view_layout, null));
    final var theme = DisplayUtils.getBatteryTheme(AppPreferences.getBatteryStyle(context));
    getPercentageText().setTextColor(theme.textColor);

    if (theme.squareCorners) {
      // Square-corner themes switch the label to a bold monospace face.
      getPercentageText().setTypeface(Typeface.create("monospace", Typeface.BOLD));
    }

    setCharging(false);
    setLowBatteryPercentage(30);
    setPercentage(100);
  }

  /**
   * Looked up on every call; the icon lives inside the inflated layout, not directly in this view.
   */
  private BatteryImageView getIconBattery() {
    return findViewById(R.id.iconBattery);
  }

  private TextView getPercentageText() {
    return findViewById(R.id.percentageText);
  }

  public final int getLowBatteryPercentage() {
    return lowBatteryPercentage;
  }

  public final int getPercentage() {
    return percentage;
  }

  public final void setCharging(boolean enable) {
    getIconBattery().setCharging(enable);
  }

  public final void setLowBatteryPercentage(int lowBatteryPercentage) {
    this.lowBatteryPercentage = lowBatteryPercentage;
    getIconBattery().setLowBatteryPercentage(lowBatteryPercentage);
  }

  public final void setPercentage(int percentage) {
    // Zero or negative shows a single space instead of a number, while the icon still receives the
    // raw value and draws no fill.
    getPercentageText().setText(percentage > 0 ? percentage + "%" : " ");
    this.percentage = percentage;
    getIconBattery().setPercentage(percentage);
  }
}
