/*
 * Draws a battery icon: a gradient body, a tip, a fill bar proportional to the percentage, an
 * optional border, an optional drop shadow and a charging bolt, all styled by a BatteryTheme read
 * once from the stored battery style. The constructor fixes every size in dp and builds the
 * paints. onMeasure reports a fixed size ignoring the parent's specs; onSizeChanged centers the
 * body in the real size and computes the body, tip and level rectangles, the gradient shader and
 * the bolt path. onDraw only reads that geometry, so drawing before the first size change uses
 * empty rectangles. Each setter stores its value and calls invalidate.
 */
package pro.vitalii.andropods.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppPreferences;
import unnamed.BatteryTheme;
import unnamed.DisplayUtils;

public final class BatteryImageView extends View {
  public final float bodyWidth;
  public final float bodyHeight;
  public final float tipWidth;
  public final float tipGap;
  /**
   * Extra margin around the body, reserved only for the shadow: 2.5dp with shadow on, 0 otherwise;
   * used by onMeasure alone.
   */
  public final float outlineInset;
  public final float strokeWidth;
  public final Paint bodyPaint;
  public final Paint borderPaint;
  public final Paint tipPaint;
  public final Paint levelPaint;
  public final Paint boltPaint;
  public final Paint boltOutlinePaint;
  public final Paint shadowPaint;
  public final RectF bodyRect;
  public final RectF levelRect;
  public final RectF tipRect;
  public final Path boltPath;
  public final BatteryTheme theme;
  public boolean charging;
  /**
   * Threshold at or below which a nonzero level is drawn in the low color; 30 by default.
   */
  public int lowBatteryPercentage;
  /**
   * Raw value; it may lie outside 0 to 100 and is clamped only while drawing.
   */
  public int percentage;

  public BatteryImageView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    final var theme = DisplayUtils.getBatteryTheme(AppPreferences.getBatteryStyle(context));
    final int borderColor = theme.borderColor;

    this.theme = theme;
    this.bodyWidth = dpToPx(30f);
    this.bodyHeight = dpToPx(14f);
    this.tipWidth = dpToPx(2.5f);
    this.tipGap = dpToPx(1.2f);
    this.outlineInset = this.theme.shadowEnabled ? dpToPx(2.5f) : 0f;
    this.strokeWidth = dpToPx(this.theme.borderWidth);

    this.bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.borderPaint.setStyle(Paint.Style.STROKE);
    this.borderPaint.setStrokeWidth(this.strokeWidth);
    this.borderPaint.setColor(borderColor);

    this.tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A border color of 0 (fully transparent) means the theme has no border, so the tip takes the
    // gradient end color instead.
    this.tipPaint.setColor(borderColor == 0 ? this.theme.gradientEndColor : borderColor);

    this.levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    this.boltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.boltPaint.setColor(this.theme.boltColor);

    this.boltOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.boltOutlinePaint.setColor(this.theme.boltOutlineColor);
    this.boltOutlinePaint.setStyle(Paint.Style.STROKE);
    this.boltOutlinePaint.setStrokeWidth(dpToPx(1.6f));
    this.boltOutlinePaint.setStrokeJoin(Paint.Join.ROUND);

    this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.shadowPaint.setColor(Color.TRANSPARENT);
    // Shadow blurs 2dp and falls 0.8dp downward in black at alpha 0x33 (51 of 255, about 20%).
    this.shadowPaint.setShadowLayer(dpToPx(2f), 0f, dpToPx(0.8f), 0x33000000);

    this.bodyRect = new RectF();
    this.levelRect = new RectF();
    this.tipRect = new RectF();
    this.boltPath = new Path();

    if (this.theme.shadowEnabled) {
      // On hardware-accelerated views a shadow layer on shape drawing only renders in a software
      // layer, so shadow themes switch this view to one.
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    lowBatteryPercentage = 30;
  }

  public final float dpToPx(float dp) {
    return DisplayUtils.dpToPx(getContext(), dp);
  }

  public final int getLowBatteryPercentage() {
    return lowBatteryPercentage;
  }

  public final int getPercentage() {
    return percentage;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    final var theme = this.theme;
    final var squareCorners = theme.squareCorners;
    // Rounded corners use 30% of body height, e.g. 14dp body gives a 4.2dp radius.
    final float bodyRadius = squareCorners ? 0f : bodyHeight * 0.3f;
    final float tipRadius = squareCorners ? 0f : tipWidth;
    // Smallest drawn fill width, so a low percentage stays visible: 2dp for square corners, else
    // twice the level corner radius so both rounded ends fit.
    final float minVisibleLevelWidth = squareCorners ? dpToPx(2f) : levelRect.height() * 0.3f * 2f;

    if (theme.shadowEnabled) {
      // Tinted each draw so the shadow layer's shape underneath the body matches the theme.
      shadowPaint.setColor(theme.gradientEndColor);
      canvas.drawRoundRect(bodyRect, bodyRadius, bodyRadius, shadowPaint);
    }

    canvas.drawRoundRect(bodyRect, bodyRadius, bodyRadius, bodyPaint);
    canvas.drawRoundRect(tipRect, tipRadius, tipRadius, tipPaint);

    // Clamping maps, e.g., 150 to 1.0 and -5 to 0, and 0 draws no fill at all.
    final var clampedPercentage = Math.max(0, Math.min(100, percentage));
    final float level = clampedPercentage / 100f;

    if (level > 0f) {
      // Compares the raw value: with the default threshold 30, 25 gets lowLevelColor and 31 gets
      // levelColor.
      levelPaint.setColor(percentage <= lowBatteryPercentage && percentage > 0
          ? theme.lowLevelColor
          : theme.levelColor);
      // Fill width is the level's share of levelRect, raised to the minimum: with a 20px-wide
      // levelRect at 5%, 1px is raised to minVisibleLevelWidth.
      canvas.drawRoundRect(
          levelRect.left,
          levelRect.top,
          levelRect.left + Math.max(levelRect.width() * level, minVisibleLevelWidth),
          levelRect.bottom,
          squareCorners ? 0f : levelRect.height() * 0.3f,
          squareCorners ? 0f : levelRect.height() * 0.3f,
          levelPaint
      );
    }

    // Drawn after the fill so the border sits on top of it.
    if (theme.borderColor != 0) {
      canvas.drawRoundRect(bodyRect, bodyRadius, bodyRadius, borderPaint);
    }

    if (charging) {
      // Outline goes first and the solid bolt over it, so the fill covers the inner half of the
      // stroke.
      canvas.drawPath(boltPath, boltOutlinePaint);
      canvas.drawPath(boltPath, boltPaint);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Tip, gap and shadow inset are added on both sides so the body lies centered: with shadow on,
    // 30 + (2.5 + 2.5 + 1.2) * 2 = 42.4dp wide and 14 + 5 = 19dp tall, rounded up to whole pixels.
    final var width = bodyWidth + (tipWidth + outlineInset + tipGap) * 2f;
    final var height = bodyHeight + (outlineInset * 2f);
    setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(height));
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Centers the body in whatever size the parent actually gave, not only the measured one.
    final float left = (w - bodyWidth) / 2f;
    final float top = (h - bodyHeight) / 2f;
    final float right = left + bodyWidth;
    final float bottom = top + bodyHeight;

    bodyRect.set(left, top, right, bottom);
    // Halving the stroke inset keeps the border stroke, which straddles the path, inside the
    // body's outer bounds.
    bodyRect.inset(strokeWidth / 2f, strokeWidth / 2f);

    // Vertical gradient across the inset body; it is tied to absolute coordinates, so it is
    // rebuilt on every size change.
    final var shader = new LinearGradient(
        0f,
        bodyRect.top,
        0f,
        bodyRect.bottom,
        theme.gradientStartColor,
        theme.gradientEndColor,
        Shader.TileMode.CLAMP
    );
    bodyPaint.setShader(shader);

    final float tipHeight = bodyHeight * 0.42f;
    // Tip starts one gap past the uninset right edge, is 42% of body height and is vertically
    // centered on the body.
    final float tipLeft = right + tipGap;
    final float tipRight = tipLeft + tipWidth;
    tipRect.set(
        tipLeft,
        top + (bodyHeight - tipHeight) / 2f,
        tipRight,
        top + (bodyHeight + tipHeight) / 2f
    );

    // The same padding (stroke width plus 1.6dp) is taken from all four sides of the uninset body.
    final float levelHorizontalPadding = strokeWidth + dpToPx(1.6f);
    levelRect.set(
        left + levelHorizontalPadding,
        top + levelHorizontalPadding,
        right - levelHorizontalPadding,
        bottom - levelHorizontalPadding
    );

    // Bolt is 7dp wide, 92% of body height and centered on the inset body; the fractions below
    // trace a six-point zigzag from the top right down to the bottom.
    final float boltWidth = dpToPx(7f);
    final float boltHeight = bodyHeight * 0.92f;
    final float boltLeft = bodyRect.centerX() - boltWidth / 2f;
    final float boltTop = bodyRect.centerY() - boltHeight / 2f;

    boltPath.reset();
    boltPath.moveTo(boltLeft + boltWidth * 0.62f, boltTop);
    boltPath.lineTo(boltLeft, boltTop + boltHeight * 0.58f);
    boltPath.lineTo(boltLeft + boltWidth * 0.45f, boltTop + boltHeight * 0.58f);
    boltPath.lineTo(boltLeft + boltWidth * 0.38f, boltTop + boltHeight);
    boltPath.lineTo(boltLeft + boltWidth, boltTop + boltHeight * 0.4f);
    boltPath.lineTo(boltLeft + boltWidth * 0.55f, boltTop + boltHeight * 0.4f);
    boltPath.close();
  }

  public final void setCharging(boolean enable) {
    charging = enable;
    invalidate();
  }

  public final void setLowBatteryPercentage(int percentage) {
    this.lowBatteryPercentage = percentage;
    invalidate();
  }

  public final void setPercentage(int percentage) {
    this.percentage = percentage;
    invalidate();
  }
}
