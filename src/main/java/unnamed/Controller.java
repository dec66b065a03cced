/*
 * Declares a controller's contract: listener, item and key access, state queries, binding,
 * attaching to a splitter, releasing and applying to a target.
 */
package unnamed;

import java.util.Set;

public interface Controller {

  Set getListeners();

  int getMode();

  ItemInfo[] getItems();

  void bind(EventListener listener);

  String getKey();

  void setTag(String string);

  void reset();

  boolean isReady();

  boolean isClosed();

  boolean isAttached();

  void attach(Splitter splitter);

  void release();

  void apply(ApplyTarget target, Set set);

}
