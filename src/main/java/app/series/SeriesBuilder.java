/*
 * Builds a series by handing a fresh SeriesSink to the subclass's attach and returning that sink's
 * disposable.
 */
package app.series;

import app.base.SeriesBase;
import app.config.SeriesConfig;
import app.sink.SeriesSink;
import io.reactivex.disposables.Disposable;

public abstract class SeriesBuilder extends SeriesBase {
    /**
     * Final, so subclasses customize only attach.
     */
    public final Disposable build() {
        SeriesSink sink = new SeriesSink();
        this.attach(sink);
        return sink.disposable;
    }

    public abstract void attach(SeriesConfig config);
}
