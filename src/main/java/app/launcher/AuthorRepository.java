package app.launcher;

import android.content.Context;

/** The theme authors known to the app, kept in the author table. */
public final class AuthorRepository {
    public final Context context;
    public final AuthorDao authorDao;

    public AuthorRepository(Context context, AuthorDao authorDao) {
        this.context = context;
        this.authorDao = authorDao;
    }
}
