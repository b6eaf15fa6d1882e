package app.launcher;

import java.util.List;

/**
 * A format's fields, in order, and the groups that may follow them.
 */
public final class FieldGroup {
    public final List fields;
    public final List followedBy;

    public FieldGroup(List fields, List followedBy) {
        this.fields = fields;
        this.followedBy = followedBy;
    }

    @Override
    public String toString() {
        return "FieldGroup(fields=" + fields + ", followedBy=" + followedBy + ')';
    }
}
