/*
 * Runs one background load as a Callable: the constructor stores the owner, request, argument
 * bundle and kind, and call() has the owner's loader prepare() and then load(args, request),
 * returning the loader's result.
 */
package app.launcher;

import android.os.Bundle;

import java.util.concurrent.Callable;
import b.LoadRequest;

public final class BackgroundLoader implements Callable {

    public final int kind;
    public final LoadRequest request;
    public final Bundle args;
    public final LoaderOwner owner;

    public BackgroundLoader(LoaderOwner loaderOwner, LoadRequest loadRequest, Bundle bundle, int i) {
        this.kind = i;
        this.request = loadRequest;
        this.args = bundle;
        this.owner = loaderOwner;
    }

    @Override
    public final Object call() {
        int switchKey = kind;
        LoaderOwner loaderOwner = this.owner;
        switch (switchKey) {
            case 0:
                loaderOwner.loader.prepare();
                return loaderOwner.loader.load(this.args, this.request);

            default:
                loaderOwner.loader.prepare();
                return loaderOwner.loader.load(this.args, this.request);
        }
    }
}
