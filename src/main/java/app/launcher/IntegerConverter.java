package app.launcher;

/** Turns an int setting into the value it stands for. */
public interface IntegerConverter {
    Object convert(Integer value);
}
