package app.util2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutPostHelper {
    /**
     * Posts one runnable to the target that asks for simple animations in the next layout, then requests that layout.
     */
    public static void postAfterLayout(RecyclerView.LayoutManager target) {
        target.postOnAnimation(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                target.requestSimpleAnimationsInNextLayout();
                target.requestLayout();
            }
        });
    }
}
