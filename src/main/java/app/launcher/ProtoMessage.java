package app.launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. A message answers the runtime's numbered operations in
 * dynamicMethod: 1 is-initialized flag, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance. Each message class registers its default instance when it is loaded.
 */
public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        defaultInstances.put(type, instance);
    }

    public static ProtoMessage getDefaultInstance(Class<?> type) {
        ProtoMessage instance = defaultInstances.get(type);
        if (instance == null) {
            // Initializing the class runs its static block, which registers the instance.
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("Unable to get default instance for: " + type.getName());
        }
        return instance;
    }

    public abstract Object dynamicMethod(int method);

    public final Object invokeMethod(int method) {
        return dynamicMethod(method);
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    /** Copies every instance field of from into to; both are of the same message class. */
    static void copyFields(ProtoMessage from, ProtoMessage to) {
        for (Class<?> c = from.getClass(); c != ProtoMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public final int getSerializedSize(MessageSchema schema) {
        return schema.getSerializedSize(this);
    }
}
