/*
 * Exposes a device-control service over Android Binder under the descriptor
 * "com.evlania.candy.upnp.IUpnp": the Proxy turns each of its twelve calls into a Parcel with a
 * fixed transaction code, and the Stub decodes it and invokes the matching abstract method on the
 * serving side. Most calls are one-way: the Proxy sends them with flag 1 and no reply Parcel, and
 * the Stub writes nothing back. Among the Proxy's calls, only describe and query wait for an
 * answer. Code 8 has no method of its own and replies with isActive(), which subclasses may
 * override. For each call, the write order and the read order must stay in step.
 */
package com.evlania.candy.upnp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpnpInterface extends IInterface {
    public abstract void refresh(String udn) throws RemoteException;

    public abstract void configure(String udn, int cmd) throws RemoteException;

    public abstract String describe(IBinder deviceBinder) throws RemoteException;

    public abstract void query(String udn) throws RemoteException;

    public abstract void registerDevice(String udn, RemoteDevice clientRemoteDevice, String devicePath, String deviceName, String deviceUuid, int ttl) throws RemoteException;

    public abstract void release(String udn) throws RemoteException;

    public abstract void setAttribute(String udn, boolean refresh, float percent) throws RemoteException;

    public abstract void setRetryCount(String udn, int count) throws RemoteException;

    public abstract void start() throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract void subscribe(String udn) throws RemoteException;

    public abstract void unregister(String udn) throws RemoteException;

    /**
     * Serving half: subclasses supply the twelve methods and may override isActive().
     */
    public static abstract class Stub extends Binder implements UpnpInterface {
        public static final int FLAG_NONE = 0;

        public Stub() {
            attachInterface(this, "com.evlania.candy.upnp.IUpnp");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The owning service's flag that transaction 8 answers with. */
        protected boolean isActive() {
            // Default answer for code 8 unless a subclass overrides it.
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case checks the interface token first; enforceInterface throws if the caller
            // wrote another descriptor, so nothing is read from a foreign Parcel.
            switch (code) {
                case 1:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    // The Proxy sends codes 1 and 2 one-way with no reply Parcel, so no exception
                    // header is written back here.
                    start();
                    return true;
                case 2:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    stop();
                    return true;
                case 3:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    // Reads the binder that Proxy.describe wrote with writeStrongBinder; the
                    // result string follows the no-exception header, the order in which the Proxy
                    // reads them.
                    String _result = describe(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 4:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    // Two-way but with no result: only the no-exception header is written, so
                    // Proxy.query's readException can rethrow failures.
                    query(data.readString());
                    reply.writeNoException();
                    return true;
                case 5:
                    RemoteDevice _arg1;
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    String _arg0 = data.readString();
                    // A nonzero int means a RemoteDevice follows, and zero yields null;
                    // Proxy.registerDevice always writes 1.
                    if (data.readInt() != 0) {
                        _arg1 = (RemoteDevice) RemoteDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // The remaining fields are read left to right in Java argument order, three
                    // strings then ttl, which is the order Proxy.registerDevice writes them. The
                    // Proxy and the interface name the strings differently, but only position
                    // counts.
                    registerDevice(_arg0, _arg1, data.readString(), data.readString(), data.readString(), data.readInt());
                    return true;
                case 6:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    subscribe(data.readString());
                    return true;
                case 7:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    refresh(data.readString());
                    return true;
                case 8:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    data.readString();
                    // Answers with the owning service's flag; the string argument is ignored.
                    boolean ret = isActive();
                    reply.writeNoException();
                    // The boolean travels as an int after the header, 1 for true and 0 for false;
                    // the Proxy here never sends code 8, so a caller has to transact it directly.
                    reply.writeInt(ret ? 1 : 0);
                    return true;
                case 9:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    unregister(data.readString());
                    return true;
                case 10:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    release(data.readString());
                    return true;
                case 11:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    setRetryCount(data.readString(), data.readInt());
                    return true;
                case 12:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    configure(data.readString(), data.readInt());
                    return true;
                case 13:
                    data.enforceInterface("com.evlania.candy.upnp.IUpnp");
                    // The boolean arrives as an int, and any nonzero value is true; the float
                    // follows it, so these reads must stay in this order.
                    setAttribute(data.readString(), data.readInt() != 0, data.readFloat());
                    return true;
                case 1598968902:
                    // Descriptor query: answers with the interface name alone, with no token check
                    // and no exception header.
                    reply.writeString("com.evlania.candy.upnp.IUpnp");
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling, which answers the
                    // platform's standard codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling half: every method writes the interface token, then its arguments, then
         * transacts, and the data Parcel is recycled in finally even when transact throws. Calls
         * sent with flag 1 return once the message is queued and never see errors raised on the
         * serving side.
         */
        public static class Proxy implements UpnpInterface {
            /**
             * Binder of the serving Stub.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void start() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    // Flag 1 with a null reply makes this call one-way, so no reply Parcel is
                    // obtained.
                    if (!this.remote.transact(1, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    if (!this.remote.transact(2, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public String describe(IBinder deviceBinder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeStrongBinder(deviceBinder);
                    // Flag 0 blocks until the Stub replies; the reply holds the exception header
                    // and then the string.
                    if (!this.remote.transact(3, _data, _reply, FLAG_NONE)) {
                        int i = FLAG_NONE;
                    }
                    _reply.readException();
                    // Read after readException, in the order case 3 writes them; a null string
                    // written by the Stub comes back as null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void query(String udn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    // Two-way so that readException can rethrow an error from the serving side's
                    // query, even though no value comes back.
                    if (!this.remote.transact(4, _data, _reply, FLAG_NONE)) {
                        int i = FLAG_NONE;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void registerDevice(String udn, RemoteDevice remote, String deviceName, String manufacturer, String deviceUUID, int ttl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    _data.writeInt(1);
                    // FLAG_NONE is the Parcelable write-flags argument here, not a transaction
                    // flag, so no special write mode is requested.
                    remote.writeToParcel(_data, FLAG_NONE);
                    _data.writeString(deviceName);
                    _data.writeString(manufacturer);
                    _data.writeString(deviceUUID);
                    // ttl goes last, after the three strings, and case 5 reads it last.
                    _data.writeInt(ttl);
                    // One-way, so nothing confirms that the device was registered.
                    if (!this.remote.transact(5, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void subscribe(String udn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    if (!this.remote.transact(6, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void refresh(String udn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    if (!this.remote.transact(7, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void unregister(String udn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    if (!this.remote.transact(9, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void release(String udn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    // Code 10, one-way like the other single-string calls.
                    if (!this.remote.transact(10, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void setRetryCount(String udn, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    // The int is passed through unchanged, and this side applies no range check.
                    _data.writeInt(value);
                    if (!this.remote.transact(11, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void configure(String udn, int cmd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    // cmd follows udn, matching the reads in case 12.
                    _data.writeInt(cmd);
                    if (!this.remote.transact(12, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void setAttribute(String udn, boolean publish, float percent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.evlania.candy.upnp.IUpnp");
                    _data.writeString(udn);
                    // The Parcel gets the boolean as 1 or 0 here, and case 13 treats any nonzero
                    // value as true.
                    _data.writeInt(publish ? 1 : 0);
                    // The float must come after the int flag, the order in which case 13 reads
                    // them.
                    _data.writeFloat(percent);
                    if (!this.remote.transact(13, _data, null, 1)) {
                        int i = FLAG_NONE;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
