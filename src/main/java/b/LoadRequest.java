package b;

import java.util.List;

/** A list to load off the main thread (SuspendLambdaImpl body 6): the request knows how to load it. */
public interface LoadRequest {
    List load();
}
