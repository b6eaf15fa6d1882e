package app.launcher;

/** Turns one item into another. */
public interface Transformer {
    Item apply(Item item);
}
