/*
 * Represents a tree node that holds a long key and two lists, one of leaf nodes and one of nested
 * containers, and finds children by linear scan. findLeaf matches a leaf's id and findContainer
 * matches a child's nodeType. When two children share the id or type, the first one in list order
 * is returned, and null is returned when none matches. toString prints the described node type
 * followed by both lists.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Arrays;

public final class LeafContainerNode extends OpenCallback {
    public final ArrayList containers = new ArrayList();
    public final long key;
    public final ArrayList leaves = new ArrayList();

    public LeafContainerNode(int type, long key) {
        // The caller's type goes to OpenCallback together with the fixed second argument 4.
        super(type, 4);
        this.key = key;
    }

    public final LeafNode findLeaf(int id) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            LeafNode leafNode = (LeafNode) arrayList.get(index);
            if (leafNode.id == id) {
                return leafNode;
            }
        }
        return null;
    }

    public final LeafContainerNode findContainer(int nodeType) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            LeafContainerNode leafContainerNode = (LeafContainerNode) arrayList.get(index);
            if (leafContainerNode.nodeType == nodeType) {
                return leafContainerNode;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String leavesText = String.valueOf(Arrays.toString(this.leaves.toArray()));
        String containersText = String.valueOf(Arrays.toString(this.containers.toArray()));
        // The capacity is only a starting size; StringBuilder grows if the type description and
        // labels need more room.
        StringBuilder sb = new StringBuilder(leavesText.length() + 18 + containersText.length());
        sb.append(OpenCallback.describe(this.nodeType));
        sb.append(" leaves: ");
        sb.append(leavesText);
        sb.append(" containers: ");
        sb.append(containersText);
        return sb.toString();
    }
}
