package app.base;

/**
 * Base of the series builders (app.series.SeriesBuilder): a source that is attached to a sink when
 * it is built.
 */
public abstract class SeriesBase {
}
