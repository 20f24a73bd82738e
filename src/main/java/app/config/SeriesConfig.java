package app.config;

/**
 * What a series source is attached to (see app.series.SeriesBuilder#attach).
 */
public interface SeriesConfig {
}
