/*
 * Launches one app screen under Robolectric, prints its visible texts and saves a picture of it.
 * The start method drives the whole run. It resolves the activity class, can write the night-mode
 * preference before the application restarts, builds the activity and drains the main looper. The
 * print method then walks each window's view tree, and the draw method paints each window onto one
 * shared bitmap: the activity first, then a dimmed layer, then any showing dialog.
 */
package pro.vitalii.andropods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

/**
 * The start example, not a test: launches the activity named by -Dapp.activity (default
 * PreferencesActivity) as the system would, with -Dapp.nightMode as the stored Theme (-1, 1 or 2),
 * runs the main looper, prints the texts on screen and writes a PNG of the window to
 * target/&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test public void start() throws Exception {
    String name = System.getProperty("app.activity", "PreferencesActivity");
    // A bare name is looked up in the app package, so the default becomes
    // pro.vitalii.andropods.PreferencesActivity; asSubclass throws ClassCastException for a class
    // that is not an Activity.
    Class<? extends Activity> type =
        Class.forName(name.contains(".") ? name : "pro.vitalii.andropods." + name).asSubclass(Activity.class);
    String nightMode = System.getProperty("app.nightMode");
    if (nightMode != null) { // as stored before the app starts
      AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("DEFAULT_NIGHT_MODE", nightMode).commit();
      // The runner has already created the application before the test, so onCreate is run again
      // after the commit so that it sees the value just written.
      RuntimeEnvironment.getApplication().onCreate();
    }
    Activity activity = Robolectric.buildActivity(type).setup().get();
    // Drains tasks posted during setup so that posted work, such as a dialog or fragment change,
    // is on screen before anything is printed.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("== " + type.getSimpleName() + " window:");
    print(activity.getWindow().getDecorView());
    // getLatestDialog is null when no dialog was ever shown and may return one already dismissed,
    // hence both checks here and again below.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog:");
      print(dialog.getWindow().getDecorView());
    }
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // EXACTLY makes the activity window fill all 1920 rows; the dialog below gets AT_MOST, so it
    // keeps its own height and is centred.
    draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
    if (dialog != null && dialog.isShowing()) {
      // Semi-transparent black (alpha 0x99) over the whole bitmap dims the activity drawn so far,
      // before the dialog is painted on top.
      canvas.drawColor(0x99000000);
      draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST);
    }
    String file = "target/" + type.getSimpleName() + ".png";
    // The target directory must already exist, or FileOutputStream throws FileNotFoundException.
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + file);
  }

  /** Lays the view out on the 1080 x 1920 screen, centred when it is smaller, and draws it. */
  private static void draw(View view, Canvas canvas, int mode) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, mode));
    // For a dialog measured 600 px high, top = (1920 - 600) / 2 = 660; an EXACTLY-measured window
    // is 1920 high, so top is 0.
    int top = (1920 - view.getMeasuredHeight()) / 2;
    view.layout(0, top, 1080, top + view.getMeasuredHeight());
    canvas.save();
    // View.draw paints from the canvas origin and ignores the layout position, so the canvas is
    // shifted by top; save and restore keep that shift from carrying into the next draw call.
    canvas.translate(0, top);
    view.draw(canvas);
    canvas.restore();
  }

  /**
   * Depth-first walk in tree order. A view that is INVISIBLE or GONE is skipped along with its
   * whole subtree, and empty TextViews print nothing.
   */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }
}
