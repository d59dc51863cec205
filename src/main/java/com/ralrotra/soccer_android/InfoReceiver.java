/*
 * Binder plumbing for a one-method callback. Stub is the receiving side: its onTransact unpacks a
 * UserInfo and calls onMessageReceived. Proxy is the calling side: it writes the same Parcel
 * layout and transacts. asInterface chooses between a local object and a proxy. Both sides use
 * InfoSender.Stub's readUser and writeUser, so they must agree on that encoding.
 */
package com.ralrotra.soccer_android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralrotra.soccer_android.Models.UserInfo;

/**
 * Hand-written form of the AIDL interface InfoReceiver.aidl (no aidl tool in this build):
 * <pre>interface InfoReceiver { void onMessageReceived(in UserInfo info); }</pre>
 * Callback a client process registers with {@link InfoSender} to be told about the login user.
 */
public interface InfoReceiver extends IInterface {

    void onMessageReceived(UserInfo info) throws RemoteException;

    abstract class Stub extends Binder implements InfoReceiver {
        private static final String DESCRIPTOR = "com.ralrotra.soccer_android.InfoReceiver";
        /**
         * This is the code of the only method; Proxy and onTransact must use the same value.
         */
        static final int TRANSACTION_onMessageReceived = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when the caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static InfoReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the object itself is returned and nothing is parcelled;
            // otherwise calls go through a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof InfoReceiver) {
                return (InfoReceiver) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION is the system's query for the interface name.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessageReceived:
                    // The token must match the one Proxy wrote with writeInterfaceToken, or the
                    // call is rejected.
                    data.enforceInterface(DESCRIPTOR);
                    onMessageReceived(InfoSender.Stub.readUser(data));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements InfoReceiver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessageReceived(UserInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    InfoSender.Stub.writeUser(data, info, 0);
                    // Flags 0 make the call synchronous, so it blocks until the receiver has run
                    // onMessageReceived.
                    remote.transact(TRANSACTION_onMessageReceived, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
