// Stand-in for the root shell library's com.topjohnwu.superuser.Shell (libsu), which no Maven
// registry here serves. There is no root here: a shell is never granted, so getShell() always
// throws NoShellException and getCachedShell() answers null.
package com.topjohnwu.superuser;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Shell {
    /** The library's background executor for shell work. */
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    /** The main root shell; never granted here. */
    public static Shell getShell() {
        throw new NoShellException("Unable to create a shell: no root access");
    }

    /** The main shell if one is already open; none ever is here. */
    public static Shell getCachedShell() {
        return null;
    }
}
