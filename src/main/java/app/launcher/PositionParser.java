/*
 * Reads a position property from a JSON object whose "k" entry holds keyframes and whose "x" and
 * "y" entries hold separate float values. parse walks the object's names through POSITION_NAMES
 * and collects whichever parts appear. It records a warning when an x or y entry is skipped.
 * parseKeyframes turns "k" into either a list of point keyframes or a single static value.
 */
package app.launcher;

import java.util.ArrayList;

/** Parses an animated position, either as keyframes or as separate x and y values. */
public abstract class PositionParser {

  /**
   * The switch in parse relies on this order: case 0 handles "k", case 1 handles "x", case 2
   * handles "y".
   */
  public static final JsonOptions POSITION_NAMES =
      JsonOptions.of("k", "x", "y");

  public static AnimatedPositionValue parse(
      JsonParserReader reader, AnimationComposition composition) {
    boolean animated = false;
    AnimatedFloatValue x = null;
    AnimatedFloatValue y = null;
    MultiRoleHolder keyframeAnimation = null;

    reader.beginObject();
    while (reader.peek() != 4) {
      switch (reader.selectName(POSITION_NAMES)) {
        case 0:
          keyframeAnimation = parseKeyframes(reader, composition);
          break;
        case 1:
          if (reader.peek() == 6) {
            reader.skipValue();
            animated = true;
          } else {
            x =
                ValueParsers.parseFloat(
                    reader, composition, true);
          }
          break;
        case 2:
          if (reader.peek() == 6) {
            reader.skipValue();
            animated = true;
          } else {
            y =
                ValueParsers.parseFloat(
                    reader, composition, true);
          }
          break;
        default:
          // Unknown names are skipped along with their values so the reader stays aligned.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (animated) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // Keyframes under "k" take precedence, and x and y are then ignored even if present. Without
    // "k", either part may be null when its entry was missing or skipped.
    if (keyframeAnimation != null) {
      return keyframeAnimation;
    } else {
      return new SplitPositionValue(x, y);
    }
  }

  public static MultiRoleHolder parseKeyframes(
      JsonParserReader reader, AnimationComposition composition) {
    ArrayList keyframes = new ArrayList<>();
    if (reader.peek() == 1) {
      reader.beginArray();
      while (reader.hasNext()) {
        final boolean isStrictPointList =
            reader.peek() == 3;
        final float scale = FloatUtil.scale();

        final AnimationKeyframe pointFKeyframe =
            KeyframeReader.parse(
                    reader, composition, scale, PointParser.INSTANCE,
                    isStrictPointList,
                    false);
        keyframes
            .add(new KeyframeEntry(composition, pointFKeyframe));
      }
      reader.endArray();
      KeyframeSorter.sort(keyframes);
    } else {
      // A non-array value is treated as one static point and wrapped as a single keyframe.
      keyframes.add(new AnimationKeyframe(KeyframeFactory.readValue(
              reader, FloatUtil.scale())));
    }

    return new MultiRoleHolder(keyframes);
  }
}
