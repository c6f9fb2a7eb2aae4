/*
 * Stand-in for the Fuiou POS app's printer service interface (com.fuyousf.android.fuious.service.PrintInterface),
 * an AIDL interface that no registry serves; the service itself lives in the terminal's payment app. Own code,
 * written from how the app calls it, in the shape AIDL generates: Stub is what a service returns from onBind,
 * Stub.asInterface turns the bound IBinder back into the interface (a Proxy when the service is remote).
 */
package com.fuyousf.android.fuious.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrintInterface extends IInterface {

    /** Hands the print job (JSON text) to the printer. */
    void print(String data) throws RemoteException;

    abstract class Stub extends Binder implements PrintInterface {
        private static final String DESCRIPTOR = "com.fuyousf.android.fuious.service.PrintInterface";
        static final int TRANSACTION_print = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrintInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrintInterface) {
                return (PrintInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_print) {
                data.enforceInterface(DESCRIPTOR);
                print(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements PrintInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void print(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(text);
                    remote.transact(TRANSACTION_print, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
