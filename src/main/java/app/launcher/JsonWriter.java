/*
 * Writes values into whichever object sits in out, with the empty flag steering each step. Each
 * method casts out to the type it needs: a StringBuilder for comma-separated indices, a
 * SparseBooleanArray for key sets, a QueueState for breadcrumbs, a LayerHolder char buffer for
 * numbers and quoted strings, and an Sdk24Helper for the text direction check. A writer must
 * therefore be built around the target its callers use, or the cast throws ClassCastException. The
 * empty flag means "no separator yet" in writeIndex, "drop the entry" in addBreadCrumb, and must
 * be false before beginArray or putKey.
 */
package app.launcher;

import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;

public class JsonWriter implements IndexConsumer {
    /**
     * Resolves to the (String, boolean, Exception) constructor, giving a null target with empty
     * set.
     */
    public static final JsonWriter EMPTY = new JsonWriter(null, true, null);
    public Object out;
    public boolean empty;

    /**
     * Starts with an empty SparseBooleanArray and empty false, so beginArray and putKey pass their
     * state checks.
     */
    public JsonWriter() {
        this.out = new SparseBooleanArray();
    }

    /**
     * unusedFlag is not read.
     */
    public JsonWriter(Uri uri, boolean empty, boolean unusedFlag) {
        this.out = uri;
        this.empty = empty;
    }

    public JsonWriter(Sdk24Helper context, boolean empty) {
        this.out = context;
        this.empty = empty;
    }

    /**
     * The flag starts true here.
     */
    public JsonWriter(Object uri) {
        this.out = uri;
        this.empty = true;
    }

    /**
     * fileName is not read; the exception becomes the target and append becomes the empty flag.
     */
    public JsonWriter(String fileName, boolean append, Exception wrappedException) {
        this.empty = append;
        this.out = wrappedException;
    }

    @Override
    public void writeIndex(IndexSource indexType, int index) {
        StringBuilder glyphsArray = (StringBuilder) this.out;
        if (this.empty) {
            this.empty = false;
        } else {
            glyphsArray.append(", ");
        }
        glyphsArray.append(index);
    }

    public JsonProperty longProperty(String name, long value) {
        Long value2 = Long.valueOf(value);
        Object none = JsonProperty.NONE;
        // The last argument tags the value kind: 0 here, 3 for strings, 1 for booleans.
        return new JsonProperty(this, name, value2, 0);
    }

    public void addBreadCrumb(BillingLogEntry entry) {
        // With empty set the entry is not scheduled, and the isLoggable result is discarded.
        if (this.empty) {
            int level = BillingLogConfig.LEVEL;
            Log.isLoggable("BillingLogger", 5);
            return;
        }
        // Any Throwable from building or scheduling the event is caught here, so it does not reach
        // the caller.
        try {
            ((QueueState) this.out).schedule(new TransportEvent(entry, EventPriority.DEFAULT, null), new ScheduleCallback(22));
        } catch (Throwable th) {
            int level = BillingLogConfig.LEVEL;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    public JsonProperty stringProperty(String name, String value) {
        Object none = JsonProperty.NONE;
        return new JsonProperty(this, name, value, 3);
    }

    public IntFlags beginArray() {
        // Checks that empty is false, then sets it, so a second beginArray or a putKey meets the
        // check with empty set until markNotEmpty or resetEmpty clears it.
        StateChecks.checkState(!this.empty);
        this.empty = true;
        return new IntFlags((SparseBooleanArray) this.out);
    }

    public void writeLong(long value) {
        LayerHolder obj = (LayerHolder) this.out;
        obj.write(String.valueOf(value));
    }

    public void endItem() {
    }

    /**
     * Widening to long gives the same decimal text as writeLong; writeByte and writeInt do the
     * same.
     */
    public void writeShort(short value) {
        LayerHolder obj = (LayerHolder) this.out;
        obj.write(String.valueOf((long) value));
    }

    public boolean isRtlText(int i, CharSequence charSequence) {
        // Rejects null text, a negative i, or an i beyond the text length.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        Sdk24Helper algorithm = (Sdk24Helper) this.out;
        // Without an Sdk24Helper target the answer falls back to the empty flag.
        if (algorithm == null) {
            return isEmpty();
        }
        algorithm.getClass();
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        int state = 2;
        // Scans the first i chars and stops at the first strong one. Java directionality 0
        // (left-to-right) and 14-15 (left-to-right embedding, override) give state 1; 1-2
        // (right-to-left, Arabic) and 16-17 (right-to-left embedding, override) give state 0;
        // other classes keep scanning. For "12a" the digits leave it undecided and 'a' ends the
        // scan with false.
        for (int index = 0; index < i && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            JsonWriter defaultHeuristic = DirectionHeuristics.DEFAULT;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        if (state == 0) {
            return true;
        }
        // When the prefix holds no strong char, including an i of 0, the result is the empty flag.
        return state != 1 ? isEmpty() : false;
    }

    public void writeByte(byte value) {
        LayerHolder obj = (LayerHolder) this.out;
        obj.write(String.valueOf((long) value));
    }

    public void markNotEmpty() {
        this.empty = false;
    }

    /**
     * Same effect as markNotEmpty.
     */
    public void resetEmpty() {
        this.empty = false;
    }

    public void writeString(String value) {
        ((LayerHolder) this.out).write(value);
    }

    public void writeInt(int value) {
        LayerHolder obj = (LayerHolder) this.out;
        obj.write(String.valueOf((long) value));
    }

    public void endArray() {
    }

    public void endObject() {
    }

    /**
     * Fast path: reserve length plus two, write the opening quote and copy the chars raw. With
     * size 10 and a three-char value that puts the quote at 10, chars at 11 to 13, the closing
     * quote at 14 and size 15.
     */
    public void writeEscapedString(String value) {
        LayerHolder writer = (LayerHolder) this.out;
        int required = value.length() + 2;
        writer.ensureCapacity(writer.size, required);
        char[] chars = (char[]) writer.array;
        int start = writer.size;
        int firstChar = start + 1;
        chars[start] = '"';
        int length = value.length();
        value.getChars(0, length, chars, firstChar);
        int end = length + firstChar;
        for (int pos = firstChar; pos < end; pos++) {
            char c = chars[pos];
            byte[] markers = JsonEscapes.ESCAPE_MARKERS;
            // The first char flagged in ESCAPE_MARKERS switches to rewriting in place from that
            // char onward, overwriting the raw copy.
            if (c < markers.length && markers[c] != 0) {
                // rewrite from the first character that needs escaping
                int total = value.length();
                for (int index = pos - firstChar; index < total; index++) {
                    // Two slots are reserved per char for the backslash form, and the buffer is
                    // fetched after each ensureCapacity call rather than held across it.
                    writer.ensureCapacity(pos, 2);
                    char ch = value.charAt(index);
                    byte[] marks = JsonEscapes.ESCAPE_MARKERS;
                    int next;
                    if (ch < marks.length) {
                        byte marker = marks[ch];
                        if (marker != 0) {
                            // Marker 1 substitutes the whole ESCAPE_STRINGS entry; any other
                            // nonzero marker writes a backslash followed by the marker as a char.
                            if (marker == 1) {
                                String escaped = JsonEscapes.ESCAPE_STRINGS[ch];
                                writer.ensureCapacity(pos, escaped.length());
                                char[] buffer = (char[]) writer.array;
                                escaped.getChars(0, escaped.length(), buffer, pos);
                                pos = writer.size = escaped.length() + pos;
                                continue;
                            }
                            char[] buffer = (char[]) writer.array;
                            buffer[pos] = '\\';
                            buffer[pos + 1] = (char) marker;
                            pos += 2;
                            writer.size = pos;
                            continue;
                        }
                        // Unflagged chars, and chars past the end of the marker table, are copied
                        // unchanged.
                        char[] buffer = (char[]) writer.array;
                        next = pos + 1;
                        buffer[pos] = (char) ch;
                    } else {
                        char[] buffer = (char[]) writer.array;
                        next = pos + 1;
                        buffer[pos] = (char) ch;
                    }
                    pos = next;
                }
                // size moves only at escapes and here, so it is set past the closing quote before
                // returning.
                writer.ensureCapacity(pos, 1);
                ((char[]) writer.array)[pos] = '"';
                writer.size = pos + 1;
                return;
            }
        }
        chars[end] = '"';
        writer.size = end + 1;
    }

    public void markEmpty() {
        this.empty = true;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    /**
     * Grows by one slot, then stores c at size and advances it.
     */
    public void writeChar(char c) {
        LayerHolder obj = (LayerHolder) this.out;
        obj.ensureCapacity(obj.size, 1);
        char[] cArr = (char[]) obj.array;
        int i = obj.size;
        obj.size = i + 1;
        cArr[i] = c;
    }

    public void putKey(int i) {
        // Records key i as true in the SparseBooleanArray target, after the same flag check as
        // beginArray.
        StateChecks.checkState(!this.empty);
        ((SparseBooleanArray) this.out).append(i, true);
    }

    public JsonProperty booleanProperty(String name, boolean value) {
        Boolean value2 = Boolean.valueOf(value);
        Object none = JsonProperty.NONE;
        return new JsonProperty(this, name, value2, 1);
    }

    /**
     * Leaves out null and empty false.
     */
    public JsonWriter(int i) {
    }
}
