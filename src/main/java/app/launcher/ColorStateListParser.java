/*
 * Reads the item children of the current XML element into parallel arrays of state sets and
 * StateSpec values, growing both arrays as needed. inflate walks the parser until the enclosing
 * element's end tag or the end of the document. For each item it resolves the first styled
 * attribute as a pixel dimension or a fraction, collects the item's remaining attributes as a
 * state set, and appends both at index count. stateSpecs and states must already be allocated with
 * equal lengths before inflate runs, since the growth step reads their length.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import dralalio.launcher.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {
    public int count;
    public StateSpec rootState;
    public int[][] stateSpecs;
    public StateSpec[] states;

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        StateSpec spec;
        int next;
        int depth = xmlResourceParser.getDepth();
        // Direct children of the element the parser sits on report this depth at their start tag.
        int innerDepth = depth + 1;
        while (true) {
            next = xmlResourceParser.next();
            // Event 1 is END_DOCUMENT, which ends parsing without an enclosing end tag.
            if (next != 1) {
                int currentDepth = xmlResourceParser.getDepth();
                // Event 3 is END_TAG; one below innerDepth is the closing tag of the starting
                // element, so the loop stops there.
                if (currentDepth < innerDepth && next == 3) {
                    break;
                }
                // Event 2 is START_TAG; only item elements at child depth are read, and deeper
                // nested elements are skipped.
                if (next == 2 && currentDepth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    int[] attrs = StyleableIds.ColorStateListItem;
                    // With a theme, theme attribute references in the item resolve; without one,
                    // only plain resources are used.
                    TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                    TypedValue typedValue = typedArray.peekValue(0);
                    StateValue stateValue = null;
                    if (typedValue != null) {
                        int type = typedValue.type;
                        // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels with the
                        // array's display metrics.
                        if (type == 5) {
                            Resources arrayResources = typedArray.getResources();
                            stateValue = new StateValue(2, TypedValue.complexToDimensionPixelSize(typedValue.data, arrayResources.getDisplayMetrics()));
                        } else if (type == 6) {
                            stateValue = new StateValue(1, typedValue.getFraction(1.0f, 1.0f));
                        }
                    }
                    typedArray.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSet = new int[attributeCount];
                    int stateCount = 0;
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(index);
                        // Every attribute except widthChange is treated as a state.
                        if (attributeNameResource != R.attr.widthChange) {
                            int nextCount = stateCount + 1;
                            // States set to false are stored negated
                            if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSet[stateCount] = attributeNameResource;
                            stateCount = nextCount;
                        }
                    }
                    // The array is sized for every attribute, so it is cut down to the stateCount
                    // entries actually filled.
                    int[] trimmedStateSet = StateSet.trimStateSet(stateSet, stateCount);
                    spec = new StateSpec('\0', 12);
                    spec.value = stateValue;
                    int current = this.count;
                    // rootState ends up as the last item that was either the first one or had an
                    // empty state set, which matches any state.
                    if (current == 0 || trimmedStateSet.length == 0) {
                        this.rootState = spec;
                    }
                    int[][] oldSpecs = this.stateSpecs;
                    // When full, both arrays grow by 10 together; for example, count 4 with length
                    // 4 gives new length 14, with the first 4 entries copied.
                    if (current >= oldSpecs.length) {
                        int newSize = current + 10;
                        int[][] grownSpecs = new int[newSize][];
                        System.arraycopy(oldSpecs, 0, grownSpecs, 0, current);
                        this.stateSpecs = grownSpecs;
                        StateSpec[] grownStates = new StateSpec[newSize];
                        System.arraycopy(this.states, 0, grownStates, 0, current);
                        this.states = grownStates;
                    }
                    int[][] specs = this.stateSpecs;
                    int position = this.count;
                    // The state set and its spec share one index, which keeps the two arrays
                    // parallel.
                    specs[position] = trimmedStateSet;
                    this.states[position] = spec;
                    this.count = position + 1;
                }
            } else {
                return;
            }
        }
    }
}
