// Stand-in for the bridge library of a third-party search app (ninja.sesame.lib.bridge.v1), which no
// registry serves. That app is not installed here, so this answers as the library does without it.
package ninja.sesame.lib.bridge.v1;

public class ShortcutAction {
}
