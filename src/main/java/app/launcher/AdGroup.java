package app.launcher;

import java.util.Arrays;

/**
 * One group of ads at a position of the content: count is the number of ads (-1 when unknown),
 * with each ad's state, address, duration and id.
 */
public final class AdGroup {
    public final long timeUs;
    public final int count;
    public final int[] states;
    public final AdUri[] uris;
    public final long[] durationsUs;
    public final String[] strings;

    public AdGroup(long timeUs, int count, int[] states, AdUri[] uris, long[] durationsUs, String[] strings) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.strings = strings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        AdGroup other = (AdGroup) obj;
        return timeUs == other.timeUs && count == other.count && Arrays.equals(states, other.states)
                && Arrays.equals(uris, other.uris) && Arrays.equals(durationsUs, other.durationsUs)
                && Arrays.equals(strings, other.strings);
    }

    @Override
    public int hashCode() {
        int result = count * 31 + (int) (timeUs ^ (timeUs >>> 32));
        result = result * 31 + Arrays.hashCode(uris);
        result = result * 31 + Arrays.hashCode(states);
        result = result * 31 + Arrays.hashCode(durationsUs);
        return result * 31 + Arrays.hashCode(strings);
    }
}
