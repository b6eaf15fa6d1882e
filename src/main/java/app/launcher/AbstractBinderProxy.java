/*
 * Wraps a Binder endpoint as an IInterface proxy. Request parcels are built with the descriptor as
 * the interface token and sent to the remote binder under a caller-chosen transaction code. The
 * reply is then checked with readException, so an exception written on the remote side is rethrown
 * here. Every send method recycles the data parcel it is given, so callers must not touch that
 * parcel afterwards. Methods that return a reply hand that parcel to the caller, who must recycle
 * it. Some variants declare RemoteException; the others pass it on unchecked through
 * rethrowUnchecked.
 */
package app.launcher;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
    /**
     * Written as the interface token at the start of every request parcel made here.
     */
    public final String descriptor;
    public final IBinder remote;
    /**
     * Picks a branch in newRequestParcel, transactAndCheckSwitch and asBinder; in each of these
     * methods all branches act the same.
     */
    public final int version;

    public AbstractBinderProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Fire-and-forget call on code 2: with FLAG_ONEWAY and no reply parcel the call does not wait,
     * and no remote exception can be read back.
     */
    public void onewayTransact(Parcel data) throws RemoteException {
        try {
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the parcel goes back to the pool even when transact throws.
            data.recycle();
        }
    }

    /**
     * Blocking call whose reply is only checked for a remote exception and then discarded; a
     * RemoteException leaves as an unchecked throw.
     */
    public void transactAndCheck(Parcel data, int index) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(index, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            // The throw keyword lets the compiler see that this path ends; rethrowUnchecked itself
            // never returns.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The caller owns and must recycle the returned reply; its read position sits just past the
     * exception header.
     */
    public Parcel transactForReply(Parcel data, int index) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(index, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // A runtime exception from readException frees the reply before it propagates, since
            // the caller never receives the reply.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Returns a fresh parcel that starts with the interface token; newTokenParcel and
     * newInterfaceParcel build the same thing.
     */
    public Parcel newRequestParcel() {
        switch (this.version) {
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            case 3: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
        }
    }

    /**
     * Same as transactForReply, except that a RemoteException is rethrown unchecked so callers
     * need not declare it; transactWithReplyWrapped is identical.
     */
    public Parcel transactWithReply(Parcel data, int index) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(index, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Same as transactAndCheck; the version-3 branch and the default branch run the same steps.
     */
    public void transactAndCheckSwitch(Parcel data, int index) {
        try {
            switch (this.version) {
                case 3: {
                    Parcel reply = Parcel.obtain();
                    try {
                        remote.transact(index, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
                default: {
                    Parcel reply = Parcel.obtain();
                    try {
                        remote.transact(index, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }

        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final IBinder asBinder() {
        // Every version, known or not, yields the wrapped binder.
        switch (this.version) {
            case 0:
                return remote;
            case 1:
                return remote;
            case 2:
                return remote;
            case 3:
                return remote;
            case 4:
                return remote;
            default:
                return remote;
        }
    }

    /**
     * Same as transactForReply: the caller recycles the returned reply.
     */
    public Parcel transactReply(Parcel data, int index) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(index, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel newTokenParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Checked-exception twin of transactAndCheck: both parcels are recycled whether or not the
     * call succeeds.
     */
    public void transactAndRecycle(Parcel data, int index) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(index, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public Parcel newInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public Parcel transactWithReplyWrapped(Parcel data, int index) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(index, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object, checked or not, propagates
        // unchanged. At call sites T is inferred as an unchecked type, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
