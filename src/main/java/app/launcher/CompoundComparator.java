/*
 * Orders objects by two ElementComparators in sequence, asking the second only when the first
 * reports a tie. It also gives equality, hashing and a readable name based on that pair.
 */
package app.launcher;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

final public class CompoundComparator extends ComparatorBase implements Serializable {
    final public Comparator[] comparators;

  public CompoundComparator(
        ElementComparator primary,
        ElementComparator secondary
) {
    super( 0 );
    comparators = new Comparator[] { primary, secondary };
    }

    @Override
    final public int compare(
        Object left,
        Object right
) {
    // Returns the first nonzero result. If primary gives 0 and secondary gives -3, the answer is
    // -3. A result of 0 means both comparators tied.
    for ( int i = 0; i < comparators.length; i++ ) {
        int result = comparators[i].compare(
            left,
            right
        );
        if ( result != 0 ) {
            return ( result );
            }
        }
    return ( 0 );
    }

    @Override
    final public boolean equals(
        Object object
) {
    if ( object == this ) {
        return ( true );
        }
    // Two compounds are equal when their comparator arrays match element by element in the same
    // order, which hashCode mirrors through Arrays.hashCode.
    if ( object instanceof CompoundComparator ) {
        CompoundComparator compoundComparator = (CompoundComparator) object;
        return (Arrays.equals(
            comparators,
            compoundComparator.comparators
        ));
        }
    return ( false );
    }

    @Override
    final public int hashCode() {
    return ( Arrays.hashCode(
        comparators
    ) );
    }

    @Override
    final public String toString() {
    return ( StringConcat.concat(
        new StringBuilder( "Ordering.compound(" ),
        Arrays.toString(
            comparators
        ),
        ")"
    ) );
    }
}
