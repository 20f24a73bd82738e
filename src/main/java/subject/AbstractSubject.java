/*
 * Declares no members; it joins the SingleCombiner base with ApiObserver, so one object both
 * receives signals and takes observers.
 */
package subject;

import reactive.ApiObserver;
import reactive.SingleCombiner;

public abstract class AbstractSubject extends SingleCombiner implements ApiObserver {
}
