/*
 * Rebuilds many unrelated Parcelable types from a Parcel, choosing the type by an integer fixed at
 * construction, so one creator class can serve many CREATOR fields. A Parcel has no field names,
 * so createFromParcel reads fields in a fixed order that has to mirror the matching writer
 * exactly. newArray returns an array of the same class for the same code. For example, new
 * ParcelCreator(14) reads two ints into an IntPair, and its newArray(3) gives an IntPair[3].
 */
package app.launcher;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers cast the
 * result.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Selects the concrete class. Codes 0 to 28 each have a case, and any other value, negative
     * ones included, falls to the UUID branch.
     */
    public final int type;

    public ParcelCreator(final int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            // Reached for every code without its own case, not only 29; the parcel must then hold
            // a serialized UUID or the cast fails.
            default: {
                return new UuidHolder((UUID)parcel.readSerializable());
            }
            case 28: {
                // Uses this class's loader to resolve the Uri stored in the parcel.
                return new UriHolder((Uri)parcel.readParcelable(UriHolder.class.getClassLoader()));
            }
            case 27: {
                // Java evaluates arguments left to right, so the first string read becomes the
                // first constructor argument.
                return new StringTriple(parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 26: {
                // The int is read only to move past it; every parcel of this code yields the same
                // shared instance.
                parcel.readInt();
                return EmptyParcelable.INSTANCE;
            }
            case 25: {
                return new ParceledItem(parcel);
            }
            case 24: {
                // Fields must be read in the writer's order: two positions, span offsets, span
                // lookup, three flags, then the full-span list.
                final StaggeredSavedState staggeredSavedState = new StaggeredSavedState();
                staggeredSavedState.anchorPosition = parcel.readInt();
                staggeredSavedState.visibleAnchorPosition = parcel.readInt();
                final int readInt = parcel.readInt();
                staggeredSavedState.spanOffsetsSize = readInt;
                // A size of zero or less leaves spanOffsets unset and consumes no array from the
                // parcel.
                if (readInt > 0) {
                    staggeredSavedState.spanOffsets = new int[readInt];
                    parcel.readIntArray(staggeredSavedState.spanOffsets);
                }
                final int readInt2 = parcel.readInt();
                staggeredSavedState.spanLookupSize = readInt2;
                if (readInt2 > 0) {
                    staggeredSavedState.spanLookup = new int[readInt2];
                    parcel.readIntArray(staggeredSavedState.spanLookup);
                }
                // Booleans travel as ints; only exactly 1 reads as true, so 2 or -1 give false.
                staggeredSavedState.reverseLayout = (parcel.readInt() == 1);
                staggeredSavedState.anchorLayoutFromEnd = (parcel.readInt() == 1);
                staggeredSavedState.lastLayoutRtl = (parcel.readInt() == 1);
                // Uses SpanItem's class loader to resolve the list elements.
                staggeredSavedState.fullSpanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                return staggeredSavedState;
            }
            case 23: {
                final SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.gapDirection = parcel.readInt();
                spanItem.hasGapAfter = (parcel.readInt() == 1);
                final int readInt3 = parcel.readInt();
                // As above, a length of zero or less leaves gapPerSpan unset, and only position,
                // gapDirection and the flag have been read.
                if (readInt3 > 0) {
                    spanItem.gapPerSpan = new int[readInt3];
                    parcel.readIntArray(spanItem.gapPerSpan);
                }
                return spanItem;
            }
            case 22: {
                // ParcelImpl reads its own contents from the parcel.
                return new ParcelImpl(parcel);
            }
            case 21: {
                // The constructor is given the parcel before position is read, so anything it
                // consumes sits ahead of position in the stream.
                final PositionSavedState positionSavedState = new PositionSavedState(parcel);
                positionSavedState.position = parcel.readInt();
                return positionSavedState;
            }
            case 20: {
                // Arguments are read left to right: the first int goes to Month.create's first
                // parameter, the second to its second.
                return Month.create(parcel.readInt(), parcel.readInt());
            }
            case 19: {
                final IntegerSavedState integerSavedState = new IntegerSavedState(parcel);
                // readValue can return null, so value may be null after this.
                integerSavedState.value = (Integer)parcel.readValue(IntegerSavedState.class.getClassLoader());
                return integerSavedState;
            }
            case 18: {
                final AnimationSavedState animationSavedState = new AnimationSavedState(parcel);
                animationSavedState.animationName = parcel.readString();
                animationSavedState.progress = parcel.readFloat();
                animationSavedState.playing = (parcel.readInt() == 1);
                animationSavedState.assetFolder = parcel.readString();
                animationSavedState.repeatMode = parcel.readInt();
                animationSavedState.repeatCount = parcel.readInt();
                return animationSavedState;
            }
            case 17: {
                final AnchorState anchorState = new AnchorState();
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                anchorState.anchorFromEnd = (parcel.readInt() == 1);
                return anchorState;
            }
            case 16: {
                // The parcel holds only the token string, and the JWT is rebuilt from it.
                return new com.auth0.android.jwt.JWT(parcel.readString());
            }
            case 15: {
                return new SenderRequest((IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader()), (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 14: {
                return new IntPair(parcel.readInt(), parcel.readInt());
            }
            case 13: {
                return new ParceledEntry(parcel);
            }
            case 12: {
                final StackManagerState state = new StackManagerState();
                state.primaryName = null;
                state.resultKeys = new ArrayList();
                state.entries = new ArrayList();
                // Order of reads: two string lists, a typed record array, the index, the name, a
                // key list, an entry list and a keyed-index list. A change on either side shifts
                // every later field.
                state.active = parcel.createStringArrayList();
                state.added = parcel.createStringArrayList();
                // Each element is built by StackRecord.CREATOR, so the nested layout must match
                // that creator too.
                state.records = parcel.createTypedArray(StackRecord.CREATOR);
                state.stackIndex = parcel.readInt();
                state.primaryName = parcel.readString();
                state.resultKeys = parcel.createStringArrayList();
                state.entries = parcel.createTypedArrayList(StackEntry.CREATOR);
                state.keyedIndices = parcel.createTypedArrayList(KeyedIndex.CREATOR);
                return state;
            }
            case 11: {
                final KeyedIndex keyedIndex = new KeyedIndex();
                keyedIndex.key = parcel.readString();
                keyedIndex.index = parcel.readInt();
                return keyedIndex;
            }
            case 10: {
                return new ParceledRecord(parcel);
            }
            case 9: {
                return new ParceledState(parcel);
            }
            case 8: {
                final long readLong = parcel.readLong();
                return new DateLimit(readLong);
            }
            case 7: {
                // Four rects are read in turn by IntRect.CREATOR and passed in the order read.
                return new RectSet(IntRect.CREATOR.createFromParcel(parcel), IntRect.CREATOR.createFromParcel(parcel), IntRect.CREATOR.createFromParcel(parcel), IntRect.CREATOR.createFromParcel(parcel));
            }
            case 6: {
                final Month start = (Month)parcel.readParcelable(Month.class.getClassLoader());
                final Month end = (Month)parcel.readParcelable(Month.class.getClassLoader());
                final Month openAt = (Month)parcel.readParcelable(Month.class.getClassLoader());
                // Stream order is start, end, openAt, limit, then an int, but the constructor
                // takes limit before openAt; the locals keep the two apart.
                final DateLimit limit = (DateLimit)parcel.readParcelable(DateLimit.class.getClassLoader());
                return new CalendarBounds(start, end, limit, openAt, parcel.readInt());
            }
            case 5: {
                final RangeSavedState rangeSavedState = new RangeSavedState(parcel);
                rangeSavedState.valueFrom = parcel.readFloat();
                rangeSavedState.valueTo = parcel.readFloat();
                // The list is created and stored in the field before readList fills it with Float
                // elements.
                parcel.readList(rangeSavedState.values = new ArrayList(), Float.class.getClassLoader());
                rangeSavedState.stepSize = parcel.readFloat();
                // Only element 0 of the boolean array is used; the array must have at least one
                // element, or indexing throws.
                rangeSavedState.focused = parcel.createBooleanArray()[0];
                return rangeSavedState;
            }
            case 4: {
                return new StackEntry(parcel);
            }
            case 3: {
                return new StackRecord(parcel);
            }
            case 2: {
                return new IntRect(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
            case 1: {
                final CheckedSavedState checkedSavedState = new CheckedSavedState(parcel);
                // A single byte holds the flag; any nonzero byte counts as checked.
                checkedSavedState.checked = (parcel.readByte() != 0);
                return checkedSavedState;
            }
            case 0: {
                // The first int is the result code; a second int then flags whether an Intent
                // follows.
                final int readInt = parcel.readInt();
                Intent intent;
                // Zero means no Intent was written, so nothing more is read and the result carries
                // null.
                if (parcel.readInt() == 0) {
                    intent = null;
                }
                else {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new IntentResult(intent, readInt);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.type) {
            default: {
                return new UuidHolder[n];
            }
            case 28: {
                return new UriHolder[n];
            }
            case 27: {
                return new StringTriple[n];
            }
            case 26: {
                return new EmptyParcelable[n];
            }
            case 25: {
                return new ParceledItem[n];
            }
            case 24: {
                return new StaggeredSavedState[n];
            }
            case 23: {
                return new SpanItem[n];
            }
            case 22: {
                return new ParcelImpl[n];
            }
            case 21: {
                return new PositionSavedState[n];
            }
            case 20: {
                return new Month[n];
            }
            case 19: {
                return new IntegerSavedState[n];
            }
            case 18: {
                return new AnimationSavedState[n];
            }
            case 17: {
                return new AnchorState[n];
            }
            case 16: {
                return new com.auth0.android.jwt.JWT[n];
            }
            case 15: {
                return new SenderRequest[n];
            }
            case 14: {
                return new IntPair[n];
            }
            case 13: {
                return new ParceledEntry[n];
            }
            case 12: {
                return new StackManagerState[n];
            }
            case 11: {
                return new KeyedIndex[n];
            }
            case 10: {
                return new ParceledRecord[n];
            }
            case 9: {
                return new ParceledState[n];
            }
            case 8: {
                return new DateLimit[n];
            }
            case 7: {
                return new RectSet[n];
            }
            case 6: {
                return new CalendarBounds[n];
            }
            case 5: {
                return new RangeSavedState[n];
            }
            case 4: {
                return new StackEntry[n];
            }
            case 3: {
                return new StackRecord[n];
            }
            case 2: {
                return new IntRect[n];
            }
            case 1: {
                return new CheckedSavedState[n];
            }
            case 0: {
                return new IntentResult[n];
            }
        }
    }
}
