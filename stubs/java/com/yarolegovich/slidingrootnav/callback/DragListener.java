// Stand-in for SlidingRootNav's DragListener (com.yarolegovich:sliding-root-nav, not served by the
// registry). Written from its caller: told the menu's open progress, 0 (closed) to 1 (open).
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
