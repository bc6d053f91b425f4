/*
 * Carries device notifications and error codes across Android Binder: the Proxy packs each call
 * into a Parcel tagged with a transaction code from 1 to 5, and the Stub unpacks it and calls the
 * matching abstract method on the receiving side. Both halves use the descriptor
 * "com.evlania.candy.upnp.IUpnpClient", and the Proxy's write order must match the Stub's read
 * order field for field.
 */
package com.evlania.candy.upnp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpnpClientInterface extends IInterface {
    void deviceAdded(RemoteDevice clientRemoteDevice) throws RemoteException;

    void deviceEventReceived(String udn, int eventType, int oldVal, int newVal) throws RemoteException;

    void deviceRemoved(RemoteDevice clientRemoteDevice) throws RemoteException;

    void deviceStateChanged(String udn, int state, int qos) throws RemoteException;

    void reportError(int err) throws RemoteException;

    /**
     * Receiving half: subclasses implement the five methods, and onTransact dispatches to them.
     */
    public static abstract class Stub extends Binder implements UpnpClientInterface {
        public static final int FLAG_NONE = 0;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder hand back
            // this object, so callers in the same process can skip parcelling.
            attachInterface(this, "com.evlania.candy.upnp.IUpnpClient");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    RemoteDevice _arg0;
                    // Each case checks the token the Proxy wrote before anything else;
                    // enforceInterface throws if the token names another interface, so no argument
                    // is read from a foreign Parcel.
                    data.enforceInterface("com.evlania.candy.upnp.IUpnpClient");
                    // A leading int says whether a RemoteDevice follows: 0 gives null, and any
                    // other value means the parcelled object comes next, mirroring the writeInt(1)
                    // in Proxy.deviceAdded.
                    if (data.readInt() != 0) {
                        _arg0 = (RemoteDevice) RemoteDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    deviceAdded(_arg0);
                    // Reached only when the callback returns normally; the Proxy's readException
                    // consumes this header.
                    reply.writeNoException();
                    return true;
                case 2:
                    RemoteDevice _arg02;
                    data.enforceInterface("com.evlania.candy.upnp.IUpnpClient");
                    if (data.readInt() != 0) {
                        _arg02 = (RemoteDevice) RemoteDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg02 = null;
                    }
                    deviceRemoved(_arg02);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnpClient");
                    reportError(data.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnpClient");
                    // Java evaluates arguments left to right, so udn, state and qos are read in
                    // the order Proxy.deviceStateChanged wrote them.
                    deviceStateChanged(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnpClient");
                    // The same left-to-right reads, a string then three ints; the parameter names
                    // differ from the Proxy's, but only position matters in the Parcel.
                    deviceEventReceived(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                // Descriptor query: answers with the interface name alone, with no token check and
                // no exception header.
                case 1598968902:
                    reply.writeString("com.evlania.candy.upnp.IUpnpClient");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending half: each method obtains a data and a reply Parcel, writes the token and
         * arguments, and blocks in transact with flag 0. It then calls readException, which
         * rethrows any exception the receiving side recorded. Both Parcels are recycled in
         * finally, even when transact throws.
         */
        public static class Proxy implements UpnpClientInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void deviceAdded(RemoteDevice remote) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnpClient");
                    // Presence marker read by case 1 before unparcelling; it is written
                    // unconditionally, so the object is always parcelled after it.
                    _data.writeInt(1);
                    remote.writeToParcel(_data, 0);
                    if (!this.remote.transact(1, _data, _reply, 0)) {
                        int i = 0;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void deviceRemoved(RemoteDevice remote) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnpClient");
                    // Same layout as deviceAdded with only the transaction code changed, so case 2
                    // decodes it the same way.
                    _data.writeInt(1);
                    remote.writeToParcel(_data, 0);
                    if (!this.remote.transact(2, _data, _reply, 0)) {
                        int i = 0;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void reportError(int err) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnpClient");
                    _data.writeInt(err);
                    if (!this.remote.transact(3, _data, _reply, 0)) {
                        int i = 0;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void deviceStateChanged(String udn, int state, int qos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnpClient");
                    // Field order must match the reads in case 4: udn, then state, then qos.
                    _data.writeString(udn);
                    _data.writeInt(state);
                    _data.writeInt(qos);
                    if (!this.remote.transact(4, _data, _reply, 0)) {
                        int i = 0;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void deviceEventReceived(String udn, int serviceId, int index, int param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnpClient");
                    _data.writeString(udn);
                    _data.writeInt(serviceId);
                    _data.writeInt(index);
                    _data.writeInt(param);
                    if (!this.remote.transact(5, _data, _reply, 0)) {
                        int i = 0;
                    }
                    // Rethrows any exception recorded while the receiver handled code 5; otherwise
                    // it only consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
