package app.launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Prints an object as its class name and the values of its instance fields. */
public final class ObjectPrinter {
    private ObjectPrinter() {
    }

    public static String render(Object obj) {
        StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append('(');
        String sep = "";
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    sb.append(sep).append(field.getName()).append('=').append(field.get(obj));
                    sep = ", ";
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // A field that can't be read is left out.
                }
            }
        }
        return sb.append(')').toString();
    }
}
