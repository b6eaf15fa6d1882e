// Stand-in for the root shell library's com.topjohnwu.superuser.NoShellException, which the build
// here doesn't get. There is no root here, so getting a shell always fails with this exception.
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }
}
