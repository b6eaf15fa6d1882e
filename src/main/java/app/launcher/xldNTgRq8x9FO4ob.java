package app.launcher;

/** Told of the result a bound row gives when it is tapped. */
public interface xldNTgRq8x9FO4ob {
    void rN3Y9fXtTcu7LfEnkJUG5zI(ResultValue result);
}
