package app.launcher;

import okio.FileSystem;
import okio.Path;

/**
 * The class loader's resource roots as okio file systems (TaskDispatcher2 body 3 lists them): each
 * "file" directory on the class path is read through the system file system, and each local jar
 * holding a manifest through a zip file system opened at its root.
 */
public final class ClasspathRoots {
    /** The root of an opened archive. */
    public static final Path ROOT = Path.get("/");

    public final ClassLoader classLoader;
    /** The file system that plain directories and the jar files themselves are read from. */
    public final FileSystem systemFileSystem;

    public ClasspathRoots(ClassLoader classLoader, FileSystem systemFileSystem) {
        this.classLoader = classLoader;
        this.systemFileSystem = systemFileSystem;
    }
}
