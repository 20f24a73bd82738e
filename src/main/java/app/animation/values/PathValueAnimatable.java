/*
 * Keyframed path value whose keyframes are normalized before they are stored. Where the start and
 * end hold position arrays of different lengths, both ends get the sorted union of the two, so
 * they can be interpolated point for point. createAnimation wraps the result in a PathAnimation.
 */
package app.animation.values;

import animation.KeyframeAnimation;
import animation.PathAnimation;
import keyframe.Keyframe;
import model.PositionData;

import java.util.Arrays;
import java.util.List;

public class PathValueAnimatable extends BaseKeyframeValue {

  public PathValueAnimatable(List keyframes) {
    super(normalizeKeyframes(keyframes));
  }

  private static Keyframe normalizeKeyframe(Keyframe keyframe) {
    PositionData start = (PositionData) keyframe.startValue;
    PositionData end = (PositionData) keyframe.endValue;

    if (start == null || end == null) {
      return keyframe; // there's no shape to normalize!
    }

    // Only differing lengths trigger a merge; ends whose arrays have equal lengths are returned
    // unchanged.
    if (start.getPositions().length != end.getPositions().length) {
      // Give both ends the same merged set of positions.
      float[] pointsToInterpolate = mergeUniqueSorted(start.getPositions(), end.getPositions());

      start = start.copyWithPositions(pointsToInterpolate);
      end = end.copyWithPositions(pointsToInterpolate);
      keyframe = keyframe.copyWith(start, end);
    }

    return keyframe;
  }

  private static List normalizeKeyframes(List keyframes) {
    for (int i = 0; i < keyframes.size(); i++) {
      Keyframe keyframe = (Keyframe) keyframes.get(i);
      // Writes back into the caller's list, so that list must support set, and that same list
      // object is what the constructor stores.
      keyframes.set(i, normalizeKeyframe(keyframe));
    }

    return keyframes;
  }

  /**
   * Example: {0, 0.5, 1} and {0, 1} are joined to {0, 0.5, 1, 0, 1}, sorted to {0, 0, 0.5, 1, 1},
   * and reduced to {0, 0.5, 1}.
   */
  static float[] mergeUniqueSorted(float[] arr1, float[] arr2) {
    float[] mergedArray = new float[arr1.length + arr2.length];

    // Merge the input arrays.
    System.arraycopy(arr1, 0, mergedArray, 0, arr1.length);
    System.arraycopy(arr2, 0, mergedArray, arr1.length, arr2.length);

    // Sort it.
    Arrays.sort(mergedArray);

    // Remove any duplicates.
    int numUnique = 0;
    float obj = Float.NaN; // Float.NaN is OK because `x != Float.NaN` is always true
    for (int i = 0; i < mergedArray.length; i++) {
      float x = mergedArray[i];
      if (x != obj) {
        mergedArray[numUnique] = x;
        numUnique++;
        obj = mergedArray[i];
      }
    }
    return Arrays.copyOfRange(mergedArray, 0, numUnique);
  }

  @Override public KeyframeAnimation createAnimation() {
    return new PathAnimation(keyframes);
  }
}
