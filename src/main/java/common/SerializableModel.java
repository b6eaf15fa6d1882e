package common;

/** A model class that the serialization plugin writes and reads. */
public interface SerializableModel {
}
