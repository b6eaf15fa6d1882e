/*
 * A payload holding an owner, a copy of the owner's tag taken at construction, and optional data;
 * it never has a delegate.
 */
package app.launcher;

public final class TaggedPayload extends PayloadBase {
    public final Object data;
    public final TagOwner owner;
    public final String tag;

    @Override
    public final TagOwner getOwner() {
        return this.owner;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final PayloadDelegate getDelegate() {
        return null;
    }

    public TaggedPayload(TagOwner tagOwner, PayloadData payloadData, int flags) {
        super();
        // tagOwner must be non-null here; getTag later returns this copied value instead of
        // reading the owner again.
        String ownerTag = tagOwner.tag;
        // bit 4 of flags leaves the data unset
        PayloadData data2 = (flags & 4) != 0 ? null : payloadData;
        this.owner = tagOwner;
        this.tag = ownerTag;
        this.data = data2;
    }
}
