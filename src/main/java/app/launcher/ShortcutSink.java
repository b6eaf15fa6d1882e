package app.launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a shortcut sync hands on: the Shortcut rows to write (new and changed ones, add) and the
 * changes by row id (invoke, e.g. a removed row), in the order the sync found them.
 */
public class ShortcutSink implements Function1<Object, Object> {
    public final List<ShortcutEntity> entities = new ArrayList<>();
    public final List<ShortcutRef> refs = new ArrayList<>();

    public void add(ShortcutEntity entity) {
        entities.add(entity);
    }

    @Override
    public Object invoke(Object ref) {
        refs.add((ShortcutRef) ref);
        return Unit.INSTANCE;
    }
}
