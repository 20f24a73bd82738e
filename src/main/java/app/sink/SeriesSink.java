package app.sink;

import app.config.SeriesConfig;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The end a series is attached to when it is built; its disposable lets the caller cancel the
 * series.
 */
public class SeriesSink implements SeriesConfig {

    public final Disposable disposable = Disposables.empty();
}
