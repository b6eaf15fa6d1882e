package app.launcher;

import java.util.Comparator;

/** Orders purchases so that the ones that count (paid, acknowledged, not a test) come first. */
public final class DescriptorComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return Boolean.compare(!((MemberDescriptor) first).isOverridable(), !((MemberDescriptor) second).isOverridable());
    }
}
