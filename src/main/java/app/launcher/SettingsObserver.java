/*
 * Content observer whose reaction to a change depends on kind, which is fixed at construction. The
 * target is cast to the type that kind expects. Kind 0 refreshes format preferences, kind 1
 * reloads a color store, kind 2 raises a change flag, and any other kind invalidates a cached
 * value.
 */
package app.launcher;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Objects;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

final public class SettingsObserver extends ContentObserver {
    public final int kind;
    final public Object target;

public SettingsObserver(
        int n,
        Object object
) {
    super( null );
    kind = n;
    target = object;
    }

  public SettingsObserver(
        FormatPreferences formatPreferences,
        Handler handler
) {
    // The handler is passed to ContentObserver, so change callbacks for format preferences arrive
    // on that handler's thread.
    super( handler );
    kind = 0;
    target = formatPreferences;
    }

    public SettingsObserver(
        ChangeFlagHolder holder
) {
    super( null );
    kind = 2;
    // Rejects a null holder here, so kind 2 always has a target to cast.
    Objects.requireNonNull( holder );
    target = holder;
    }

    @Override
    final public void onChange(
        boolean z
) {
    switch ( kind ) {
        case 0: {
            FormatPreferences formatPreferences = (FormatPreferences) target;
            formatPreferences.updateFormats();
            formatPreferences.refresh();
            return;
            }
        case 1: {
            ColorStore sharedClass = (ColorStore) target;
            // Reloads only while the source has no current value; a present value is left as is.
            if ( ( (ColorSource) sharedClass.source ).getCurrent() == null ) {
                sharedClass.reload();
                }
            return;
            }
        case 2:
            ( (AtomicBoolean) ( (ChangeFlagHolder) target ).changed ).set( true );
            return;
        default: {
            CachedValueHolder instance = (CachedValueHolder) target;
            // Clears the cached value and runs onInvalidate while holding lock, so threads
            // synchronizing on it see both steps together.
            synchronized ( instance.lock ) {
                instance.cachedValue = null;
                instance.onInvalidate.run();
                }
            synchronized ( instance ) {
                Iterator iterator = instance.listeners.iterator();
                if ( iterator.hasNext() ) {
                    if ( iterator.next() == null ) {
                        throw null;
                        }
                    throw new ClassCastException();
                    }
                }
            return;
            }
        }
    }

    @Override
    public void onChange(
        boolean z,
        Uri uri
) {
    // Kind 0 refreshes here. Other kinds fall to ContentObserver's default, which forwards to the
    // one-argument onChange.
    if ( kind != 0 ) {
        super.onChange( z,
        uri );
        }
    else {
        FormatPreferences formatPreferences = (FormatPreferences) target;
        formatPreferences.updateFormats();
        formatPreferences.refresh();
        }
    }
}
