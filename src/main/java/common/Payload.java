package common;

/** The body of an analytics request. */
public interface Payload {
}
