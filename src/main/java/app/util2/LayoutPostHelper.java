package app.util2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutPostHelper {
    /**
     * Posts one runnable to the target that calls X1, then Y1, in that order.
     */
    public static void postAfterLayout(RecyclerView.LayoutManager target) {
        target.M1(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                target.X1();
                target.Y1();
            }
        });
    }
}
