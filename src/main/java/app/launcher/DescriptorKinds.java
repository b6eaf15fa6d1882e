package app.launcher;

import kotlinx.serialization.descriptors.StructureKind;

/** The descriptor kinds that hand-built descriptors use. */
public final class DescriptorKinds {
    public static final StructureKind.CLASS CLASS = StructureKind.CLASS.INSTANCE;
}
