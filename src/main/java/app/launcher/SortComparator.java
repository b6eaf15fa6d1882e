/*
 * Picks one of several orderings by kind and reads what it needs from source. The source is a size
 * map, search scores, a media tracker, or an inner comparator followed by a tie-break on
 * MemberDescriptor. Kinds 3 and 5 behave alike, and kind 4 behaves like every other value. Each
 * case casts its arguments and its source to the types that case expects.
 */
package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object source;

    public SortComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        long j;
        long j2;
        int result;
        switch (this.kind) {
            case 0:
                Map map = (Map) this.source;
                SizeKey sizeKey = (SizeKey) obj2;
                Long l = (Long) map.get(sizeKey.key);
                long longValue = l != null ? l.longValue() : 0L;
                Long l2 = (Long) map.get(((SizeKey) obj).key);
                // The arguments are swapped, so larger values sort first. With 5 for a and 3 for
                // b, compareValues(3, 5) is negative, which places a first. Keys missing from the
                // map count as 0.
                return ComparisonsKt.compareValues(longValue, l2 != null ? l2.longValue() : 0L);
            case 1:
                String str = (String) obj;
                String str2 = (String) obj2;
                SearchState searchState = (SearchState) this.source;
                float floatValue = (Float) ((RegistryBucket) searchState.scores).get(str);
                // The arguments are also swapped here, so higher scores come first.
                return Float.compare((Float) ((RegistryBucket) searchState.scores).get(str2), floatValue);
            case 2:
                MediaController mediaController = (MediaController) obj;
                MediaControllerTracker controllerTracker = (MediaControllerTracker) this.source;
                PlaybackState playbackState = mediaController.getPlaybackState();
                controllerTracker.getClass();
                // Compares the negated playing flags. Since false sorts before true, playing
                // controllers come before paused or stopped ones.
                return ComparisonsKt.compareValues(Boolean.valueOf(!MediaControllerTracker.isPlaying(playbackState)), Boolean.valueOf(!MediaControllerTracker.isPlaying(((MediaController) obj2).getPlaybackState())));
            case 3:
                DescriptorComparator descriptorComparator = (DescriptorComparator) this.source;
                // A nonzero result from the inner comparator decides the order on its own; the
                // tie-break runs only when it returns 0.
                result = descriptorComparator.compare(obj, obj2);
                if (result == 0) {
                    // On a tie, entries whose isVoided is false come before voided ones.
                    return ComparisonsKt.compareValues(Boolean.valueOf(((MemberDescriptor) obj).isVoided()), Boolean.valueOf(((MemberDescriptor) obj2).isVoided()));
                }
                return result;
            case 4:
                SortComparator sortComparator = (SortComparator) this.source;
                result = sortComparator.compare(obj, obj2);
                if (result == 0) {
                    j = ((MemberDescriptor) obj).offset;
                    Long valueOf = Long.valueOf(j);
                    j2 = ((MemberDescriptor) obj2).offset;
                    // On a tie, the smaller offset comes first.
                    return ComparisonsKt.compareValues(valueOf, Long.valueOf(j2));
                }
                return result;
            case 5:
                DescriptorComparator descriptorComparator2 = (DescriptorComparator) this.source;
                result = descriptorComparator2.compare(obj, obj2);
                if (result == 0) {
                    return ComparisonsKt.compareValues(Boolean.valueOf(((MemberDescriptor) obj).isVoided()), Boolean.valueOf(((MemberDescriptor) obj2).isVoided()));
                }
                return result;
            default:
                // Takes the same steps as kind 4. The source must be another SortComparator, whose
                // result wins unless it is 0.
                SortComparator sortComparator2 = (SortComparator) this.source;
                result = sortComparator2.compare(obj, obj2);
                if (result == 0) {
                    j = ((MemberDescriptor) obj).offset;
                    Long valueOf2 = Long.valueOf(j);
                    j2 = ((MemberDescriptor) obj2).offset;
                    return ComparisonsKt.compareValues(valueOf2, Long.valueOf(j2));
                }
                return result;
        }
    }
}
