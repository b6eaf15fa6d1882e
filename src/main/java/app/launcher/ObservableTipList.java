/*
 * A List type carrying the Kotlin mapped-collection marker, with no members of its own.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;

public interface ObservableTipList extends List, KMappedMarker {
}
