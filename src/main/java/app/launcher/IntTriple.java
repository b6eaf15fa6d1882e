/*
 * Holds three ints fixed at construction; without equals or hashCode overrides, two triples
 * compare by identity only.
 */
package app.launcher;

public final class IntTriple
{
    public final int first;
    
    public final int second;
    
    public final int third;
    
    public IntTriple(final int first, final int second, final int third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
