package b;

/** What an icon pack is: the launcher's own Anycons styles, or an installed third-party pack. */
public enum IconPackType {
    ANYCONS,
    THIRD_PARTY
}
