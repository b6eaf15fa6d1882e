package app.launcher;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

/**
 * One name for several holders: an HTTP client's connection pool, which
 * keeps up to maxIdleConnections idle connections, and the event uploader's start-up work, which
 * schedules an upload for every context that storage holds events of, and the components
 * container that a component factory reads.
 */
public final class Scope2 {
    public final int maxIdleConnections;
    public final EventStorage storage;
    public final UploadScheduler scheduler;
    public final ComponentContainer container;

    public Scope2(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
        this.storage = null;
        this.scheduler = null;
        this.container = null;
    }

    public Scope2(EventStorage storage, UploadScheduler scheduler) {
        this.maxIdleConnections = 0;
        this.storage = storage;
        this.scheduler = scheduler;
        this.container = null;
    }

    public Scope2(ComponentContainer container) {
        this.maxIdleConnections = 0;
        this.storage = null;
        this.scheduler = null;
        this.container = container;
    }

    public <T> T get(Qualified<T> key) {
        return container.get(key);
    }

    /** As a four-slot holder of values handed on together (slots counts them). */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Scope2(int slots, boolean unused) {
        this(slots);
    }

    /** As the emoji metadata repository (CodepointIndex.source): the metadata flatbuffer's root table. */
    public Object table;
}
