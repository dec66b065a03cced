/*
 * Tests of AirPodsPopup, the overlay that shows earbud batteries, driven on Robolectric's paused
 * main looper. The shown helper builds and shows a popup the way the service does, then advances
 * looper time. Tests send back keys, touches and clicks and check whether the popup view is still
 * attached. Other tests page the view pager through each PopupMode and check which battery views
 * get which levels. The last test draws one SingleBatteryView and samples pixels to check level,
 * low-level, bolt and empty colours.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import pro.vitalii.andropods.R;
import pro.vitalii.andropods.battery.BatteryImageView;
import pro.vitalii.andropods.battery.SingleBatteryView;

@RunWith(RobolectricTestRunner.class)
public class AirPodsPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        // idleFor advances the looper clock by ms and runs every task due in that span, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private AirPodsPopup shown(String name) {
        AirPodsPopup popup = new AirPodsPopup(app); // as AirPodsService.onCreate makes it
        popup.show(name);
        // Advances 800 ms of looper time so delayed steps of showing have run before any assert.
        idle(800);
        return popup;
    }

    private static void swipe(View v, float x0, float y0, float x1, float y1) {
        // Down, move and up at event times 0, 50 and 100 ms, with the move carrying the end point;
        // metaState is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void showSlidesUpWithDeviceNameAndBackDismisses() throws Exception {
        // A custom name of only spaces leaves the title as the name passed to show. The header is
        // set to 30 sp, and animations are off.
        AppPreferences.getPreferences(app).edit().putString(PrefKey.CUSTOM_NAME.getKey(), "  ")
                .putInt(PrefKey.HEADER_TEXT_SIZE.getKey(), 30).putBoolean(PrefKey.ANIMATION.getKey(), false).commit();
        AirPodsPopup popup = shown("My pods");
        View root = popup.getPopupView();
        // Showing again while open keeps the same root view, and the title asserted below is still
        // the first name.
        popup.show("Other");
        assertSame(root, popup.getPopupView());
        assertTrue(root.isAttachedToWindow());
        TextView title = root.findViewById(R.id.popupTitle);
        assertEquals("My pods", title.getText().toString());
        // Text size is in pixels, so 30 sp is converted with the display metrics and compared
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics()),
                title.getTextSize(), 0.01f);
        // Translation 0 means the card has reached its slid-up position.
        assertEquals(0f, root.findViewById(R.id.cardViewWrapper).getTranslationY(), 0f);
        // 140 << 24 is black with alpha 140 of 255.
        assertEquals(140 << 24, ((ColorDrawable) root.findViewById(R.id.dimDolorView).getBackground()).getColor());
        assertEquals(PopupMode.TWO_BATTERIES, ((BatteryPagerAdapter) popup.getViewPager().getAdapter()).layoutMode);

        idle(300); // DelayedAction kind 6 starts the popup's routine in the background
        // The routine runs off the main looper, so this polls real time, at most 100 × 20 ms = 2
        // s, until it logs CASE_OPENED.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("EventLogger").stream().noneMatch(l -> l.msg.equals("CASE_OPENED")); i++) {
            Thread.sleep(20);
        }
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.equals("CASE_OPENED")));

        // A full back press, down then up, on the root view dismisses; after the idle the view is
        // gone and detached.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(800);
        assertNull(popup.getPopupView());
        assertFalse(root.isAttachedToWindow());
    }

    @Test
    public void sidewaysSwipeTurnsPageDownwardSwipeAndTapOutsideDismiss() {
        AirPodsPopup popup = shown(null);
        PopupViewPager pager = popup.getViewPager();
        BatteryPagerAdapter adapter = (BatteryPagerAdapter) pager.getAdapter();
        // With no mode preference written, the pager starts on ANIMATED_TWO_BATTERIES.
        assertEquals(PopupMode.ANIMATED_TWO_BATTERIES, adapter.layoutMode);
        // A 160 px leftward drag with only 5 px of vertical drift turns to the next page,
        // values()[1], and the popup stays open.
        swipe(pager, 200, 40, 40, 45);
        assertEquals(PopupMode.values()[1], adapter.layoutMode);
        assertNotNull(popup.getPopupView());
        // A 190 px mostly downward drag dismisses instead of paging.
        swipe(pager, 100, 10, 110, 200);
        idle(800);
        assertNull(popup.getPopupView());
        popup = shown(null);
        // A click on the card wrapper also dismisses.
        popup.getPopupView().findViewById(R.id.cardViewWrapper).performClick();
        idle(800);
        assertNull(popup.getPopupView());
    }

    @Test
    public void updateBatteriesFillsEachModeWithSavedLevelsForUnknownOnes() {
        // The saved levels 80, 60 and 40 are the fallback. In the status below, the two 0 levels
        // are filled from them: every row expects 60 and 40 for those views, and only the
        // three-battery mode shows the 50.
        AppPreferences.saveLevels(app, new PodBatteryStatus(80, 60, 40, false, false, false, false));
        AirPodsPopup popup = shown(null);
        BatteryPagerAdapter adapter = (BatteryPagerAdapter) popup.getViewPager().getAdapter();
        PodBatteryStatus status = new PodBatteryStatus(50, 0, 0, true, false, true, false);
        // per mode: levels of singleBatteryView1..3 (-1 absent), then their charging flags
        Object[][] expected = {
                {PopupMode.ANIMATED_TWO_BATTERIES, new int[]{60, 40, -1}, new boolean[]{false, true}},
                {PopupMode.TWO_BATTERIES, new int[]{60, 40, -1}, new boolean[]{false, true}},
                {PopupMode.THREE_BATTERIES, new int[]{50, 60, 40}, new boolean[]{true, false, true}},
                {PopupMode.ONE_BATTERY, new int[]{60, -1, -1}, new boolean[]{false}},
        };
        for (Object[] row : expected) {
            // Page index equals the PopupMode ordinal, which the next assert confirms.
            popup.getViewPager().setCurrentItem(((PopupMode) row[0]).ordinal(), false, false);
            assertEquals(row[0], adapter.layoutMode);
            adapter.updateBatteries(status);
            int[] levels = (int[]) row[1];
            boolean[] charging = (boolean[]) row[2];
            int[] ids = {R.id.singleBatteryView1, R.id.singleBatteryView2, R.id.singleBatteryView3};
            // Only as many views as there are charging flags are checked, one for ONE_BATTERY, two
            // or three for the others.
            for (int i = 0; i < charging.length; i++) {
                SingleBatteryView view = adapter.getActiveLayout().findViewById(ids[i]);
                assertEquals(row[0] + " " + i, levels[i], view.getPercentage());
                assertEquals(row[0] + " " + i, charging[i], ((BatteryImageView) view.findViewById(R.id.iconBattery)).charging);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void batteryDrawsLowColourBoltAndBlankForZero() {
        // Battery style "1" in the preferences matches the theme fetched with 1 for the expected
        // colours.
        AppPreferences.getPreferences(app).edit().putString(PrefKey.BATTERY_STYLE.getKey(), "1").commit();
        BatteryTheme theme = DisplayUtils.getBatteryTheme(1);
        SingleBatteryView battery = new SingleBatteryView(app, null);
        // UNSPECIFIED gives the view its natural size, and the layout call sets the icon's
        // levelRect and bodyRect used for sampling.
        battery.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        battery.layout(0, 0, battery.getMeasuredWidth(), battery.getMeasuredHeight());
        BatteryImageView icon = battery.findViewById(R.id.iconBattery);
        TextView text = battery.findViewById(R.id.percentageText);
        // Level samples are taken 2 px inside the left edge of the level area at its vertical
        // centre, and bolt samples at the body centre.
        int levelX = (int) icon.levelRect.left + 2, midY = (int) icon.levelRect.centerY();
        int boltX = (int) icon.bodyRect.centerX(), boltY = (int) icon.bodyRect.centerY();

        // 30 is still drawn in the low colour and 31 in the normal one, so the boundary lies
        // between them.
        battery.setPercentage(30);
        assertEquals("30%", text.getText().toString());
        assertEquals(theme.lowLevelColor, pixel(icon, levelX, midY));
        battery.setPercentage(31);
        assertEquals(theme.levelColor, pixel(icon, levelX, midY));
        battery.setPercentage(80);
        assertEquals(theme.levelColor, pixel(icon, boltX, boltY));
        // At 80 the body centre is level colour; charging paints the bolt colour over that same
        // point.
        battery.setCharging(true);
        assertEquals(theme.boltColor, pixel(icon, boltX, boltY));
        // At 0 the text is a single space and the level area shows the gradient start colour.
        battery.setPercentage(0);
        assertEquals(" ", text.getText().toString());
        assertEquals(theme.gradientStartColor, pixel(icon, levelX, midY));
    }

    private static int pixel(View v, int x, int y) {
        // A fresh bitmap is drawn on every call, so each sample reflects the view's latest state.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
