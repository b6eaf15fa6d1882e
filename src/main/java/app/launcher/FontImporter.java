package app.launcher;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

/**
 * Imports font files into the font directory. Large fonts go to the "no-backup" directory, and once the
 * font directory grows too large its oldest fonts are moved there.
 */
public final class FontImporter {
    public static final FontImporterCompanion Companion;
    public static final KProperty[] delegatedProperties;

    static {
        ReflectiveMemberProperty fontDirectoryProperty = new ReflectiveMemberProperty(FontImporter.class, "fontDirectory", "getFontDirectory()Ljava/io/File;", 0);


        delegatedProperties = new KProperty[]{
                fontDirectoryProperty,
                new ReflectiveMemberProperty(FontImporter.class, "largeFontDirectory", "getLargeFontDirectory()Ljava/io/File;", 0),
        };

        Companion = new FontImporterCompanion();
    }

    public final Context context;
    public final MultiRoleHolder fontConfig;
    public final FontDirectory settings;

    public FontImporter(Context context, FontDirectory settings) {
        this.context = context;

        this.settings = settings;

        fontConfig = settings.fontCache;
    }

    /**
     * Tries to find the font file by a given name in the font directory and the "no-backup" directory.
     *
     * @param fileName the filename to search for
     * @return the found font file or {@code null} if the font file could not be found
     */
    public final File findFontFile(String fileName) {
        KProperty property = delegatedProperties[0];
        FontDirectory fontDirectory = settings;

        File file = fontDirectory.getFontDirectory();
        File file2;

        property = delegatedProperties[1];

        MultiRoleHolder multiRoleHolder = fontConfig;

        fontDirectory = ((FontDirectory) multiRoleHolder.target);

        file2 = new File(fontDirectory.getFontDirectory(), "no-backup");

        FontDirectory.ensureDirectory(file2);

        for (File file3 : (List<File>) CollectionFactory.listOf(new File[]{file, file2})) {
            file3 = new File(file3, fileName);

            if (file3.exists() && file3.isFile()) {
                return file3;
            }
        }

        return null;
    }

    /**
     * Keeps the font directory within its size limit by moving the oldest fonts into the "no-backup"
     * directory, one at a time, as long as moving succeeds.
     */
    public final void trimCache() {
        boolean z;

        do {
            KProperty property = delegatedProperties[0];
            File file = settings.getFontDirectory();

            File[] fileArr = file.listFiles();

            Iterable files;

            if (fileArr != null) {
                ArrayList<File> list = new ArrayList<>();

                for (File file2 : fileArr) {
                    if (file2.isFile()) {
                        list.add(file2);
                    }
                }

                files = list;
            } else {
                files = null;
            }

            if (files == null) {
                files = java.util.Collections.emptyList();
            }

            long size = 0;

            for (File file2 : (Iterable<File>) files) {
                size += file2.length();
            }

            if (size <= 5000000) {
                return;
            }

            // Find the least recently modified file.
            Iterator iterator = files.iterator();
            File oldest = null;

            if (iterator.hasNext()) {
                oldest = (File) iterator.next();

                if (iterator.hasNext()) {
                    long oldestModified = oldest.lastModified();

                    do {
                        File candidate = (File) iterator.next();

                        long candidateModified = candidate.lastModified();

                        if (oldestModified > candidateModified) {
                            oldest = candidate;
                            oldestModified = candidateModified;
                        }
                    } while (iterator.hasNext());
                }
            }

            if (oldest == null) {
                return;
            }

            try {
                property = delegatedProperties[1];

                MultiRoleHolder multiRoleHolder = fontConfig;

                FontDirectory fontDirectory = ((FontDirectory) multiRoleHolder.target);

                File file7 = new File(fontDirectory.getFontDirectory(), "no-backup");
                FontDirectory.ensureDirectory(file7);

                String name = oldest.getName();

                z = oldest.renameTo(new File(file7, name));
            } catch (SecurityException securityException) {
                z = false;
            }
        } while (z);
    }

    public static final File importFontFile(FontImporter fontImporter,
                                            InputStream inputStream, String str) {
        File file;
        try {
            file = File.createTempFile("font_import", null, fontImporter.context.getCacheDir());

            file.deleteOnExit();
        } catch (Exception e) {

            DimenCompat.reportError(e);

            return null;
        }

        try {
            // On failure both streams are closed here; on success the input stream is closed below.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                try {
                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(fileOutputStream, e);

                    throw e;
                }

                fileOutputStream.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);

                throw e;
            }
        } catch (Exception e) {
            DimenCompat.reportError(e);

            // The tmp file can be deleted, since we can't bring it in place.
            file.delete();

            return null;
        }

        Typeface typeface;
        long length;

        try {
            inputStream.close();

            typeface = CursorUtils.loadTypeface(file);

            length = file.length();

            if (typeface == null || length > 15000000) {
                file.delete();

                return null;
            }
        } catch (Exception e) {
            DimenCompat.reportError(e);

            // The tmp file can be deleted, since we can't bring it in place.
            file.delete();

            return null;
        }

        try {
            MultiRoleHolder multiRoleHolder;
            KProperty property;
            FontDirectory fontDirectory;
            File file2;

            if (length >= 5000000) {
                multiRoleHolder = fontImporter.fontConfig;

                property = delegatedProperties[1];

                Object target = multiRoleHolder.target;

                fontDirectory = (FontDirectory) target;

                File fontDir = fontDirectory.getFontDirectory();

                File file3 = new File(fontDir, "no-backup");

                FontDirectory.ensureDirectory(file3);

                file2 = new File(file3, str);

                if (file.renameTo(file2)) {
                    return file2;
                }

                // The tmp file can be deleted, since we can't bring it in place.
                file.delete();

                return null;
            }

            fontDirectory = fontImporter.settings;

            property = delegatedProperties[0];

            File fontDir = fontDirectory.getFontDirectory();

            file2 = new File(fontDir, str);

            if (file.renameTo(file2)) {
                fontImporter.trimCache();

                return file2;
            }

            // The tmp file can be deleted, since we can't bring it in place.
            file.delete();

            return null;
        } catch (Exception e) {
            DimenCompat.reportError(e);

            // The tmp file can be deleted, since we can't bring it in place.
            file.delete();

            return null;
        }
    }
}
