package app.launcher;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class EmptyMultimap extends MultimapBase implements Serializable {
  /**
   * The map must be empty, because totalSize starts at 0 and has to match the number of values
   * stored. factory makes the list for each new key.
   */
  public EmptyMultimap(AbstractMap map, ListFactory factory) {
    super(0);

    // The backing map has to start out empty.
    if (!map.isEmpty()) throw new IllegalArgumentException();
    this.map = map;
    this.factory = factory;
  }

  /**
   * Picks the most specific view so navigation and sort order of the backing map stay available
   * through asMap.
   */
  public final AsMapView createAsMap() {
    return map instanceof NavigableMap ? new NavigableAsMapView(this, (NavigableMap) map)
        : (map instanceof SortedMap ? new SortedMapWrapper(this, (SortedMap) map)
        : new AsMapView(this, map));
  }

  public final Collection createCollection() {
    return (List) factory.get();
  }

  /**
   * Each value collection is emptied before the map so that views still held elsewhere also see no
   * entries.
   */
  public final void clear() {
    Map map = this.map;
    for (Collection values : (Collection<Collection>) map.values()) {
      values.clear();
    }

    map.clear();
    totalSize = 0;
  }

  public final transient AbstractMap map;
  public transient int totalSize;
  public transient ListFactory factory;
}
