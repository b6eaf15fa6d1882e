/*
 * Contract for a store of KeyedEntry items keyed by long values; implementations decide how
 * nextKey and previousKey move between keys.
 */
package app.launcher;

public interface LongKeyStore {
   KeyedEntry get(long key);

   void remove(long key);

   boolean contains(KeyMatcher matcher, long key);

   long nextKey(long key);

   long previousKey(long key);

   void clear();
}
