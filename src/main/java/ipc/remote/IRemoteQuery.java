/*
 * Defines a Binder interface with one boolean query and three string queries, plus the stub and
 * proxy that carry those calls between processes. A service extends RemoteQueryStub and implements
 * the four methods, and its onTransact matches the transaction code, calls that method and writes
 * a no-exception marker followed by the result into the reply. A client passes the IBinder it
 * received to asInterface and gets either the local implementation or a RemoteQueryProxy. Each
 * proxy method writes an interface token, sends the matching code and reads the reply in the same
 * order the stub wrote it. The descriptor strings are stored hex-encoded and turned into text at
 * runtime by decodeString.
 */
package ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * When a call goes through a proxy, a failed binder transaction surfaces as RemoteException.
 */
public interface IRemoteQuery extends IInterface {
    boolean isAvailable() throws RemoteException;
    String getName() throws RemoteException;
    String getVersion() throws RemoteException;
    String getSignature() throws RemoteException;

    /**
     * Server-side base class: a service extends it and implements the four queries, and
     * asInterface turns a received binder into an IRemoteQuery for callers.
     */
    public static abstract class RemoteQueryStub extends Binder implements IRemoteQuery {
        /**
         * Reads the input as lowercase hex, two characters per byte, then undoes a chained XOR and
         * reads the bytes as UTF-8. Only lowercase hex digits are recognised, and a trailing odd
         * character is ignored because len is length / 2, so 5 characters give 2 bytes. Any
         * exception, such as an empty input making data[0] out of range, is printed and an empty
         * string is returned.
         */
        public static String decodeString(String s, int key) {
            try {
                int len = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] data = new byte[len];
                String hex = "0123456789abcdef";
                int i = 0;
                while (i < len) {
                    data[i] = (byte) ((hex.indexOf(chars[i * 2]) << 4) | hex.indexOf(chars[(i * 2) + 1]));
                    i++;
                }
                // bkey is XORed only into bytes after the first, so the key has no effect on the
                // first decoded byte.
                byte bkey = (byte) (key ^ 0x65);
                byte last = (byte) (data[0] ^ 0x13);
                data[0] = last;
                int i2 = 1;
                while (i2 < len) {
                    // Each byte is XORed with the previous decoded byte, so one wrong input byte
                    // corrupts every byte after it.
                    last = (byte) ((data[i2] ^ last) ^ bkey);
                    data[i2] = last;
                    i2++;
                }
                return new String(data, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Decoded once, when the stub class is initialised, with the stub's own decodeString and
         * key 24.
         */
        public static final String DESCRIPTOR = decodeString("70717f3e326f7b7b203e636f32005b787d617475757667686e76407070171a70507058557075585a676c6a697a7f7b", 24);

        /**
         * Answers the calls the proxy sends to this binder, by transaction code.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each handled case writes the no-exception marker before the value, the order the
            // proxy reads them back in (readException, then readInt or readString); the incoming
            // data parcel is not read.
            switch (code) {
                case TRANSACTION_isAvailable:
                    boolean available = isAvailable();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, and the proxy
                    // treats any non-zero value as true.
                    reply.writeInt(available ? 1 : 0);
                    return true;
                case TRANSACTION_getName:
                case TRANSACTION_getVersion:
                case TRANSACTION_getSignature:
                    // The three string queries share one path and the code picks the method, e.g.
                    // TRANSACTION_getVersion (FIRST_CALL_TRANSACTION + 3) calls getVersion.
                    String result = code == TRANSACTION_getName ? getName()
                            : code == TRANSACTION_getVersion ? getVersion() : getSignature();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which answers system codes
                    // and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Fallback used by the proxy when transact returns false; it is null unless something
         * assigns RemoteQueryProxy.sDefaultImpl.
         */
        public static IRemoteQuery getDefaultImpl() {
            return RemoteQueryProxy.sDefaultImpl;
        }

        /**
         * Casts an IBinder object into an IRemoteQuery interface,
         * generating a proxy if needed.
         */
        public static IRemoteQuery asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was registered under the matching descriptor, in which case calls skip the parcel
            // round trip.
            IInterface iin = obj.queryLocalInterface(decodeString("707b7534386571712a346965380a5172776b7e7f7f7c6d62647c4a7a7a1d107a5a7a525f7a7f52506d666063707571", 18));
            if (((iin != null) && (iin instanceof IRemoteQuery))) {
                return ((IRemoteQuery) iin);
            }
            // Otherwise a new proxy wraps the binder on every call; nothing is cached.
            return new RemoteQueryProxy(obj);
        }

        /**
         * Client side: each method marshals one call into pooled parcels and sends it through
         * mRemote.
         */
        private static class RemoteQueryProxy implements IRemoteQuery {
            private IBinder mRemote;

            RemoteQueryProxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Same hex-and-chained-XOR scheme as the stub's decodeString but with different fixed
             * constants, so the same hex string and key always give a different first byte here.
             */
            public static String decodeString(String s, int key) {
                try {
                    int len = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] data = new byte[len];
                    String hex = "0123456789abcdef";
                    int i = 0;
                    while (i < len) {
                        data[i] = (byte) ((hex.indexOf(chars[i * 2]) << 4) | hex.indexOf(chars[(i * 2) + 1]));
                        i++;
                    }
                    byte bkey = (byte) (key ^ '*');
                    byte last = (byte) (data[0] ^ '{');
                    data[0] = last;
                    int i1 = 1;
                    while (i1 < len) {
                        last = (byte) ((data[i1] ^ last) ^ bkey);
                        data[i1] = last;
                        i1++;
                    }
                    return new String(data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean isAvailable() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact throws or the default implementation answers.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token goes first so the receiving side can tell which interface the call
                    // is meant for.
                    _data.writeInterfaceToken(decodeString("183c32737f2236366d732e227f4d1635302c3938383b2a25233b0d3d3d5a573d1d3d15183d3815172a212724373236", 26));
                    boolean _status = this.mRemote.transact(TRANSACTION_isAvailable, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; the
                    // call is then redirected to the default implementation if one is set,
                    // otherwise the reply is read as usual.
                    if (!_status && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().isAvailable();
                    }
                    // readException rethrows an exception the remote side wrote in place of the
                    // no-exception marker; only after it passes is the result read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Same pattern as isAvailable, reading a string instead of an int.
                    _data.writeInterfaceToken(decodeString("182826676b36222279673a366b59022124382d2c2c2f3e31372f1929294e43290929010c292c01033e353330232622", 14));
                    boolean _status = this.mRemote.transact(TRANSACTION_getName, _data, _reply, 0);
                    if (!_status && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Same pattern again, with its own encoded token and key.
                    _data.writeInterfaceToken(decodeString("184b4504085541411a045955083a6142475b4e4f4f4c5d52544c7a4a4a2d204a6a4a626f4a4f62605d565053404541", 109));
                    boolean _status = this.mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    if (!_status && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSignature() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Same pattern, sending TRANSACTION_getSignature.
                    _data.writeInterfaceToken(decodeString("182826676b36222279673a366b59022124382d2c2c2f3e31372f1929294e43290929010c292c01033e353330232622", 14));
                    boolean _status = this.mRemote.transact(TRANSACTION_getSignature, _data, _reply, 0);
                    if (!_status && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getSignature();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Fallback read through getDefaultImpl by every proxy method when transact returns
             * false; public and mutable.
             */
            public static IRemoteQuery sDefaultImpl;
        }

        /**
         * Both onTransact and the proxy methods use these constants, so stub and proxy agree on
         * codes; offsets from FIRST_CALL_TRANSACTION keep them apart from system transaction
         * codes.
         */
        static final int TRANSACTION_isAvailable = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getSignature = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }

}
