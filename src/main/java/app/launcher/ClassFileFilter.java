package app.launcher;

import kotlin.jvm.functions.Function1;
import okio.internal.ZipEntry;

/**
 * The entries of a class-path jar that are kept as resources (ClasspathRoots' archive roots): every
 * entry except compiled ".class" files, whatever the case of the suffix.
 */
public final class ClassFileFilter implements Function1<ZipEntry, Boolean> {
    @Override
    public Boolean invoke(ZipEntry entry) {
        return !entry.getCanonicalPath().name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
