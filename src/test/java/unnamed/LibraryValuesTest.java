/*
 * Covers small library values and helpers under Robolectric: a colour appearance model, a trimming
 * character splitter, a linked-node iterator, and a fling runnable that drives a RecyclerView
 * layout. It also covers panel menu and back callbacks, drag-and-drop into text and views, and
 * several value and runnable classes. Most tests set fields directly on the objects under test and
 * then read fields back, so they depend on those fields being reachable from the package. The
 * fling test sleeps on the Robolectric clock and runs the flinger repeatedly until its scroller
 * reports finished.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Color;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.OverScroller;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryValuesTest {
  @Test public void colorAppearanceRoundTripsUnderDefaultConditions() {
    // Each colour, white and a mid grey included, must convert into the appearance model and back
    // under default viewing conditions without change.
    for (int color : new int[] {0xFF3366CC, 0xFFFF0000, 0xFF808080, 0xFFFFFFFF}) {
      assertEquals(color, ColorAppearance.fromColor(color).toColor(ViewingConditions.DEFAULT));
    }
    ColorAppearance red = ColorAppearance.fromColor(Color.RED);
    // Red's hue lands near 27.4, within half a unit.
    assertEquals(27.4f, red.hue, 0.5f);
    // Rebuilding from lightness, chroma and hue must give back the same red and the same opponent
    // a value within 0.01.
    ColorAppearance rebuilt = ColorAppearance.fromJch(red.lightness, red.chroma, red.hue);
    assertEquals(Color.RED, rebuilt.toColor(ViewingConditions.DEFAULT));
    assertEquals(red.opponentA, rebuilt.opponentA, 0.01f);
  }

  /**
   * Splits on commas and trims whitespace from each piece. omitEmpty drops empty pieces, and limit
   * caps the number of pieces returned.
   */
  private static List<Object> split(String in, boolean omitEmpty, int limit) {
    CharSplitIterator it = new CharSplitIterator(new TextSplitter(new SeparatorMatcher(',')),
        new SplitterConfig(Character::isWhitespace, omitEmpty, limit), in);
    List<Object> out = new ArrayList<>();
    while (it.hasNext()) out.add(it.next());
    return out;
  }

  @Test public void charSplitIteratorTrimsOmitsAndLimits() {
    // The empty piece between the two commas is kept when omitEmpty is false.
    assertEquals(List.of("a", "b", "", "c"), split(" a, b ,,c", false, Integer.MAX_VALUE));
    assertEquals(List.of("a", "b", "c"), split(" a, b ,,c", true, Integer.MAX_VALUE));
    // With limit 2, the second piece is the rest of the string trimmed only at its ends, so its
    // inner commas and spaces stay.
    assertEquals(List.of("a", "b ,,c"), split(" a, b ,,c ", true, 2));
    // A trimmer that matches nothing on a single-piece input gives one next and then exhaustion.
    CharSplitIterator it = new CharSplitIterator(new TextSplitter(new SeparatorMatcher(',')),
        new SplitterConfig(c -> false, false, 5), "x");
    assertEquals("x", it.next());
    // The iterator does not support removal.
    assertThrows(UnsupportedOperationException.class, it::remove);
    assertThrows(NoSuchElementException.class, it::next);
  }

  @Test public void nodeIteratorWalksBothWaysAndSurvivesRemoval() {
    LinkedNode a = new LinkedNode(), b = new LinkedNode(), c = new LinkedNode();
    a.next = b; b.previous = a; b.next = c; c.previous = b;
    // Mode 1 walks from c back through previous links to a, and mode 0 walks forward through next.
    NodeIterator down = new NodeIterator(c, a, (byte) 1);
    assertSame(c, down.next());
    assertSame(b, down.next());
    assertSame(a, down.next());
    assertFalse(down.hasNext());
    NodeIterator up = new NodeIterator(a, c, (byte) 0);
    assertSame(a, up.next());
    // Removing the node that would come next moves the iterator past it, so c follows a.
    up.onNodeRemoved(b);
    assertSame(c, up.next());
    assertFalse(up.hasNext());
    NodeIterator tail = new NodeIterator(a, c, (byte) 0);
    // Removing the tail node moves the tail back to its predecessor.
    tail.onNodeRemoved(c);
    assertSame(b, tail.tail);
  }

  @Test public void viewFlingerScrollsAbsorbsAtTheEdgeAndResets() {
    RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
    int[] scrolled = new int[1];
    // Vertical-only layout that can scroll between 0 and 300 pixels. Each call clamps dy to the
    // room left and returns the amount actually scrolled: dy 500 from 0 scrolls 300, and the next
    // call scrolls 0.
    view.layout = new ScrollLayout() {
      @Override public boolean canScrollHorizontally() { return false; }
      @Override public boolean canScrollVertically() { return true; }
      @Override public int scrollHorizontallyBy(int dx) { return 0; }
      @Override public int scrollVerticallyBy(int dy) {
        int step = Math.max(Math.min(dy, 300 - scrolled[0]), -scrolled[0]);
        scrolled[0] += step;
        return step;
      }
    };
    // A non-null adapter is set before flinging, and its type doesn't matter here.
    view.adapter = new Object();
    // Two prefetch entries are seeded so the test can see them reset when the fling ends.
    view.prefetchRegistry.prefetchArray = new int[] {4, 5};
    view.prefetchRegistry.count = 2;
    ViewFlinger flinger = new ViewFlinger(view);
    // Flings downward at 8000 with room for 100000 pixels, far more than the layout's 300.
    flinger.scroller.fling(0, 0, 0, 8000, 0, 0, 0, 100000);
    // Each pass sleeps 5 ms on the Robolectric clock so the scroller advances. The loop is capped
    // at 2000 passes.
    for (int i = 0; i < 2000 && !flinger.scroller.isFinished(); i++) {
      android.os.SystemClock.sleep(5);
      flinger.run();
    }
    assertEquals(300, scrolled[0]);
    // Reaching the 300-pixel end during the fling creates the bottom edge glow.
    assertNotNull(view.bottomGlow);
    assertTrue(flinger.scroller.isFinished());
    // Once the fling finishes, the scroll state is back to 0, the prefetch count is 0 and the
    // entries are set to -1.
    assertEquals(0, view.scrollState);
    assertEquals(0, view.prefetchRegistry.count);
    assertArrayEquals(new int[] {-1, -1}, view.prefetchRegistry.prefetchArray);
  }

  /**
   * Activity that records each panel open and close callback as text, together with its feature
   * id.
   */
  public static class PanelActivity extends Activity {
    final List<String> calls = new ArrayList<>();
    @Override public void onPanelClosed(int id, Menu m) { calls.add("closed " + id); }
    @Override public boolean onMenuOpened(int id, Menu m) { calls.add("opened " + id); return true; }
  }

  @Test public void panelCallbackClosesTheRootPanelAndReportsSubMenus() {
    PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
    List<String> calls = activity.calls;
    Window window = activity.getWindow();
    PanelDelegate delegate = new PanelDelegate(window);
    PanelMenu root = new PanelMenu(activity), sub = new PanelMenu(activity);
    sub.parent = root;
    PanelState state = new PanelState(0);
    state.menu = root;
    state.isOpen = true;
    // The open panel state goes at index 1 of the array, and index 0 stays empty.
    delegate.panels = new PanelState[] {null, state};
    PanelMenuCallback callback = new PanelMenuCallback(delegate);
    // Without an action bar, opening a sub-menu is accepted but reports nothing to the activity.
    assertTrue(callback.onOpenSubMenu(sub));
    assertTrue(calls.isEmpty());
    delegate.hasActionBar = true;
    // With an action bar, opening the root menu reports onMenuOpened for feature 108.
    callback.onOpenSubMenu(root);
    // Closing a sub-menu closes the panel that holds its root menu, reports feature 0 as closed
    // and clears isOpen.
    callback.onCloseMenu(sub, false);
    assertEquals("opened 108", calls.get(0));
    assertTrue(calls.contains("closed 0"));
    assertFalse(state.isOpen);

    List<Object> registered = new ArrayList<>();
    // Fake dispatcher that records registrations, so the helper's register and unregister can be
    // checked.
    OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
      @Override public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback cb) { registered.add(cb); }
      @Override public void unregisterOnBackInvokedCallback(OnBackInvokedCallback cb) { registered.remove(cb); }
    };
    state.isOpen = true;
    // The registered back callback closes the open panel when invoked.
    OnBackInvokedCallback back = BackCallbackHelper.registerCallback(dispatcher, delegate);
    assertEquals(List.of(back), registered);
    back.onBackInvoked();
    assertFalse(state.isOpen);
    BackCallbackHelper.unregisterCallback(dispatcher, back);
    assertTrue(registered.isEmpty());
  }

  @Test public void dragDropCompatDropsIntoTextAndViews() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EditText text = new EditText(activity);
    text.setText("ac");
    text.setLayoutParams(new android.view.ViewGroup.LayoutParams(400, 100));
    text.measure(0, 0);
    text.layout(0, 0, 400, 100);
    // The drop point is (0, 0), so although the cursor sits at 2, "b" is inserted at offset 0,
    // giving "bac".
    text.setSelection(2);
    DragEvent event = DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null,
        ClipData.newPlainText("l", "b"), null, null, false);
    assertTrue(DragDropCompat.dropIntoTextView(event, text, activity));
    assertEquals("bac", text.getText().toString());
    View view = new View(activity);
    List<ContentInfo> received = new ArrayList<>();
    // Accepts text content and records what arrives.
    view.setOnReceiveContentListener(new String[] {"text/*"}, (v, payload) -> { received.add(payload); return null; });
    assertTrue(DragDropCompat.dropInto(event, view, activity));
    // dropInto passes the clip to the view's receive-content listener, marked as coming from drag
    // and drop.
    assertEquals(ContentInfo.SOURCE_DRAG_AND_DROP, received.get(0).getSource());
  }

  @Test public void valueClassesBehaveAsWritten() {
    FullSpanItem item = new FullSpanItem();
    item.position = 3;
    item.gapDir = -1;
    item.hasUnwantedGapAfter = true;
    item.gapPerSpan = new int[] {1, 2};
    Parcel parcel = Parcel.obtain();
    item.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // The parcel round trip is judged by comparing the toString text of the original and the copy.
    assertEquals(item.toString(), FullSpanItem.CREATOR.createFromParcel(parcel).toString());

    SnapshotBlob blob = new SnapshotBlob();
    StatusCode code = StatusCode.values()[0];
    SnapshotBlobAndResult pair = new SnapshotBlobAndResult(blob, code);
    assertEquals(pair, new SnapshotBlobAndResult(blob, code));
    // A different blob with the same code makes the pairs unequal.
    assertNotEquals(pair, new SnapshotBlobAndResult(new SnapshotBlob(), code));
    assertEquals(pair.hashCode(), new SnapshotBlobAndResult(blob, code).hashCode());
    assertTrue(pair.toString().startsWith("SnapshotBlobAndResult{snapshotBlob=" + blob));

    // The message joins code and text as "code: text", and a null text leaves only the code. A
    // Status with a null message still ends in ": ".
    assertEquals("5: bad", new CodedException(5, "bad", null).getMessage());
    assertEquals("5", new CodedException(5, null, null).getMessage());
    assertEquals("7: ", new StatusException(new Status(7, null)).getMessage());

    LazyLogger lazy = new LazyLogger(LibraryValuesTest.class);
    // The logger is created once and reused, and it is named after the given class.
    assertSame(lazy.getLogger(), lazy.getLogger());
    assertEquals(LibraryValuesTest.class.getName(), lazy.getLogger().getName());

    PendingStateHolder holder = new PendingStateHolder();
    holder.pending = "p";
    // Mode 0 copies pending into current and leaves pending set, and mode 1 then clears pending.
    new PendingSwapRunnable(holder, (byte) 0).run();
    assertEquals("p", holder.current);
    assertEquals("p", holder.pending);
    new PendingSwapRunnable(holder, (byte) 1).run();
    assertNull(holder.pending);
    // A null holder fails at construction, before run is ever called.
    assertThrows(NullPointerException.class, () -> new PendingSwapRunnable(null, (byte) 0));

    List<Object> dispatched = new ArrayList<>();
    DispatchItem first = new DispatchItem() {}, second = new DispatchItem() {};
    // The runnable passes its two items, the number and the flag to the callback in that order.
    new DispatchRunnable((f, s, t, a, done) -> dispatched.addAll(List.of(f, s, t, a)), first, second, 9L, true).run();
    assertEquals(List.of(first, second, 9L, true), dispatched);

    BatteryPagerAdapter adapter = new BatteryPagerAdapter(RuntimeEnvironment.getApplication());
    float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    // Mode 0 yields 18 dp and mode 1 yields 8 dp, each multiplied by the display density and
    // truncated to whole pixels.
    assertEquals((int) (18 * density), new DimensionProvider(adapter, (byte) 0).getDimensionPx());
    assertEquals((int) (8 * density), new DimensionProvider(adapter, (byte) 1).getDimensionPx());
  }
}
