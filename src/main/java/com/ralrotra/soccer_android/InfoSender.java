/*
 * A binder interface through which another process asks this process for the signed-in UserInfo
 * and registers or drops InfoReceiver listeners. Stub is the serving side: its onTransact reads
 * the interface token and the arguments, runs the local method, and writes an exception header
 * before any result. Proxy is the calling side: it writes the same token, the same transaction
 * code and the same arguments in the same order. Both sides share writeUser and readUser, so a
 * null user survives the trip. Callers get either the local Stub or a Proxy from asInterface.
 */
package com.ralrotra.soccer_android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ralrotra.soccer_android.Models.UserInfo;

/**
 * Hand-written form of the AIDL interface InfoSender.aidl (no aidl tool in this build):
 * <pre>interface InfoSender {
 *     UserInfo requireUserInfo();
 *     void registerReceiveListener(InfoReceiver l);
 *     void unregisterReceiveListener(InfoReceiver l);
 * }</pre>
 * Served by Utils.WebService so other processes can read the current login user.
 */
public interface InfoSender extends IInterface {

    /**
     * Returns the user the serving process holds; over a Proxy a null result arrives as null,
     * because of the presence flag.
     */
    UserInfo requireUserInfo() throws RemoteException;

    /**
     * Only the listener's binder crosses the process boundary; the serving side wraps it again
     * with InfoReceiver.Stub.asInterface.
     */
    void registerReceiveListener(InfoReceiver l) throws RemoteException;

    void unregisterReceiveListener(InfoReceiver l) throws RemoteException;

    /**
     * Subclasses implement the three methods; the Binder plumbing here routes incoming
     * transactions to them.
     */
    abstract class Stub extends Binder implements InfoSender {
        /**
         * Both sides must use the same token, because enforceInterface on the serving side checks
         * the one the Proxy wrote.
         */
        private static final String DESCRIPTOR = "com.ralrotra.soccer_android.InfoSender";
        /**
         * The codes come from declaration order starting at FIRST_CALL_TRANSACTION, so Proxy and
         * Stub must agree on this numbering.
         */
        static final int TRANSACTION_requireUserInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerReceiveListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unregisterReceiveListener = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object when the
            // caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local, and otherwise a
         * Proxy that marshals each call.
         */
        public static InfoSender asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof InfoSender) {
                return (InfoSender) local;
            }
            // A remote binder, or a local one under another descriptor, gets a Proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles the three codes and the framework's descriptor query, and passes anything else
         * to Binder, which returns false for unknown codes.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface-descriptor query without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_requireUserInfo:
                    // Rejects a parcel whose token differs from DESCRIPTOR before anything is read
                    // from it.
                    data.enforceInterface(DESCRIPTOR);
                    UserInfo result = requireUserInfo();
                    // The no-exception header must come before the user, because the Proxy reads
                    // the exception first and then reads the value.
                    reply.writeNoException();
                    // The return-value flag is passed through to UserInfo.writeToParcel.
                    writeUser(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_registerReceiveListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a strong binder and is converted back into an
                    // InfoReceiver before it is handed to the implementation.
                    registerReceiveListener(InfoReceiver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterReceiveListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterReceiveListener(InfoReceiver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** A nullable UserInfo as aidl writes it: presence flag, then the parcelable. */
        static void writeUser(Parcel p, UserInfo user, int flags) {
            if (user != null) {
                p.writeInt(1);
                user.writeToParcel(p, flags);
            } else {
                p.writeInt(0);
            }
        }

        /**
         * Reads the flag that writeUser wrote: 1 means a UserInfo follows and is built by its
         * CREATOR, 0 means null with nothing further to read.
         */
        static UserInfo readUser(Parcel p) {
            return p.readInt() != 0 ? UserInfo.CREATOR.createFromParcel(p) : null;
        }

        private static class Proxy implements InfoSender {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public UserInfo requireUserInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call, so the reply is filled before the
                    // next line runs.
                    remote.transact(TRANSACTION_requireUserInfo, data, reply, 0);
                    // If the remote side wrote an exception, it is thrown again here before the
                    // user is read.
                    reply.readException();
                    return readUser(reply);
                } finally {
                    // Both parcels come from the pool and are returned in finally, whether the
                    // call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerReceiveListener(InfoReceiver l) throws RemoteException {
                call(TRANSACTION_registerReceiveListener, l);
            }

            @Override
            public void unregisterReceiveListener(InfoReceiver l) throws RemoteException {
                call(TRANSACTION_unregisterReceiveListener, l);
            }

            /**
             * Shared marshalling for register and unregister: a token, one binder argument, then
             * the exception check, with no return value.
             */
            private void call(int code, InfoReceiver l) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, not as an error.
                    data.writeStrongBinder(l != null ? l.asBinder() : null);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
