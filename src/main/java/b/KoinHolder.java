package b;

/** The holder of the started dependency container. */
public interface KoinHolder {
}
