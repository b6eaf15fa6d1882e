/*
 * Immutable, named list of shapes with a hidden flag, used as a ContentNode. toContent turns the
 * group into a ShapeRenderer for drawing. toString prints the name and each shape's own toString.
 */
package app.launcher;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentNode {
    public final boolean hidden;
    public final String name;
    public final List shapes;

    public ShapeGroup(String name, List list, boolean hidden) {
        this.name = name;
        this.shapes = list;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent toContent(CardWidget cardWidget, LottieComposition composition, ContentContext contentContext) {
        // A new renderer is made on each call and is given this group, so it can read name, shapes
        // and hidden.
        return new ShapeRenderer(cardWidget, contentContext, this, composition);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
