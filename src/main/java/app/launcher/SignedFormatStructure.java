/*
 * Wraps a ReferenceSerializer as a format structure that requires at least one signed field. The
 * constructor gathers the non-null signs of the serializer's fields into a set and rejects a
 * format with none. getFields places a single named sign field ahead of the wrapped format's own
 * field group, and the schema is taken unchanged from the serializer.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;


public final class SignedFormatStructure implements FormatStructure {

    public final ReferenceSerializer format;
    public final Set<? extends FieldSign> signs;

    public SignedFormatStructure(ReferenceSerializer format) {
        this.format = format;
        List fields = CollectionFactory.newList();
        DrawableHelper.addFields(fields, format);
        List builtFields = CollectionFactory.build(fields);
        ArrayList<FieldSign> signList = new ArrayList<>();
        ListIterator iterator = builtFields.listIterator(0);
        while (iterator.hasNext()) {
            FieldSign sign = ((FormatField) iterator.next()).getSpec().getSign();
            if (sign != null) {
                signList.add(sign);
            }
        }
        // Collecting into a set means fields sharing an equal sign contribute it only once.
        signs = CollectionUtils.toSet(signList);
        if (signs.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final FieldGroup getFields() {
        List<FieldGroup> fieldsList = CollectionFactory.listOf(new FieldGroup[]{
                // Put the signatures "field" first
                new FieldGroup(
                        Collections.singletonList(
                                new NamedField(new FieldAccessor(3, this), "sign for " + signs)
                        ),
                        EmptyList.INSTANCE
                ),
                format.format.getFields()
        });
        return AnimationAwaiter.merge(fieldsList);
    }

    @Override
    public final FormatSchema getSchema() {
        return format.getSchema();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SignedFormatStructure) {
            SignedFormatStructure otherFormat = (SignedFormatStructure)other;
            // Equality looks only at format; signs are computed from it and are not compared.
            return (format.equals(otherFormat.format));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from the inner format only, e.g. an inner hash of 2 gives 2 * 31 + 1231 = 1293.
        return format.format.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure("+format+")";
    }
}
