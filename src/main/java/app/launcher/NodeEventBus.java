package app.launcher;

import java.util.ArrayList;

/** The event bus of the home screen's nodes: a node registers itself each time it hands its items to the host. */
public final class NodeEventBus {
    public final ArrayList<NodeController> nodes = new ArrayList<>();

    public final void register(NodeController node) {
        if (!nodes.contains(node)) {
            nodes.add(node);
        }
    }
}
