/*
 * Keeps a group of swipe-reveal layouts keyed by string ids and remembers each one's drag state,
 * so a layout bound again to an id comes back open or closed as before. bind registers the layout
 * under its id. It installs a listener that writes every drag-state change into the shared states
 * map, then restores the saved state without animation. While active is true, a state change that
 * leaves more than one saved state counted as open resets the other saved states to 0 and closes
 * every other bound layout with animation.
 */
package com.lorrovia.androidapp.core.swipereveal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwipeRevealGroup {

  /**
   * Saved drag state per id, written by each layout's listener and read back by bind.
   */
  private Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
  private Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
  /**
   * Ids whose layouts get their drag locked when bound.
   */
  private Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
  private volatile boolean active = false;
  private final Object lock = new Object();

  /**
   * Runs only when countOpen finds two or more open states. For example, if row A is open and row
   * B starts opening, the count is 2, so A's state becomes 0 and A closes. Other layouts are
   * matched by object identity, not by id.
   */
  private void closeOthers(String id, SwipeRevealLayout layout) {
    synchronized (lock) {
      if (countOpen() > 1) {
        for (Map.Entry<String, Integer> entry : states.entrySet()) {
          if (!entry.getKey().equals(id)) {
            entry.setValue(0);
          }
        }

        // closing others
        for (SwipeRevealLayout otherLayout : layouts.values()) {
          if (otherLayout != layout) {
            otherLayout.close(true);
          }
        }
      }
    }
  }

  // Counts the layouts whose saved state is STATE_OPEN or STATE_OPENING
  private int countOpen() {
    int result = 0;
    for (int state : states.values()) {
      switch (state) {
        case SwipeRevealLayout.STATE_OPEN:
        case SwipeRevealLayout.STATE_OPENING:
          ++result;
      }
    }
    return result;
  }

  public void bind(SwipeRevealLayout layout, String id) {

    if (layout.shouldRequestLayout()) {
      layout.requestLayout();
    }

    // Drops the layout from any id it was bound to before, so a reused view is tracked under one
    // id only.
    layouts.values().remove(layout);

    layouts.put(id, layout);
    layout.abort();

    layout.setDragStateChangeListener(
        new SwipeRevealLayout.DragStateChangeListener() {
          @Override
          public void onDragStateChanged(int state) {
            states.put(id, state);
            if (active) {
              closeOthers(id, layout);
            }
          }
        });

    // Adjust states which are not saved yet
    if (!states.containsKey(id)) {
      states.put(id, SwipeRevealLayout.STATE_CLOSE);
      layout.close(/*animation*/ false);
    } else {
      int state = states.get(id);
      switch (state) {
        case SwipeRevealLayout.STATE_CLOSE:
        case SwipeRevealLayout.STATE_CLOSING:
        // A layout that was mid-drag when state was saved comes back closed.
        case SwipeRevealLayout.STATE_DRAGGING:
          layout.close(/*animation*/ false);
          break;
        // Any other state (STATE_OPEN, STATE_OPENING) reopens the layout without animation.
        default:
          layout.open(/*animation*/ false);
      }
    }
    layout.setLockDrag(lockedIds.contains(id));
  }

  public void setActive(boolean active) {
    this.active = active;
  }
}
