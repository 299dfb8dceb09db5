/*
 * Defines a binder interface with one call, readString, that returns a string across processes.
 * Stub.asInterface wraps a binder: it returns the in-process implementation when the binder has
 * one, and otherwise a Proxy2 that marshals the call. Proxy2.readString writes an interface token
 * and sends transaction code 1, and Stub.onTransact answers code 1 by calling the implementation
 * and writing back a no-exception header and then the string. If transact returns false and a
 * static default implementation is set, the proxy calls that instead. Both nested classes build
 * their descriptor strings at run time with a chained XOR over hex-encoded bytes.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {

    /**
     * A Stub subclass implements this directly; on a Proxy2 it becomes a binder transaction with
     * code 1.
     */
    String readString() throws RemoteException;


    abstract class Stub extends Binder implements RemoteStringService {
        /**
         * Decoded once at class initialization by decodeString with key 78.
         */
        public static final String DESCRIPTOR = decodeString("435f51100849585e490e124c46585952404c5955181c5b5e5b11326c46587972404c59557f7e5258494e5c5c5f44726544574c5955",
                78);


        /**
         * Returns null for a null binder. The descriptor lookup gives the in-process object when
         * there is one, and any result that is null or not a RemoteStringService is wrapped in a
         * new Proxy2.
         */
        public static RemoteStringService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decodeString("433836776f2e3f392e69752b213f3e35272b3e327f7b3c393c76550b213f1e15272b3e321819353f2e293b3b3823150223302b3e32",
                    41));
            return (localInterface == null || !(localInterface instanceof RemoteStringService)) ? new Proxy2(iBinder) : (RemoteStringService) localInterface;
        }

        /**
         * Answers a readString call (code 1) that a Proxy2 sends to this binder.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 is handled. The request parcel carries nothing beyond the token, so it
            // is not read, and every other code goes to Binder's default handling.
            if (code == 1) {
                String result = readString();
                // The reply order must match what Proxy2.readString reads: the exception header
                // first, then the string.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Reads the static slot on Proxy2, which stays null until some caller assigns
         * sDefaultImpl.
         */
        public static RemoteStringService getDefaultImpl() {
            return RemoteStringService.Stub.Proxy2.sDefaultImpl;
        }

        // Decodes a hex string whose bytes are chained with XOR
        public static String decodeString(String data, int key) {
            try {
                // Takes two hex digits per byte, and an odd trailing character is ignored. Digits
                // are looked up in lowercase only, so the input must be lowercase hex.
                int n = data.length() / 2;
                char[] ch = data.toCharArray();
                byte[] buff = new byte[n];
                int i;
                for (i = 0; i < n; i++) {
                    int higher = "0123456789abcdef".indexOf(ch[2 * i]) << 4;
                    int lower = "0123456789abcdef".indexOf(ch[2 * i + 1]);
                    buff[i] = (byte) (higher | lower);
                }

                // After the first byte, each output byte is the input byte XORed with the previous
                // output byte and with key^29. For example, input bytes 0x41,0x42 with key 29 give
                // keyByte 0, so byte0 becomes 0x41^0x20 = 0x61 and byte1 becomes 0x61^0x42 = 0x23.
                byte keyByte = (byte) (key ^ 29);

                // With empty input n is 0, so buff[0] throws and the catch below returns an empty
                // string.
                byte prevByte = (byte) (buff[0] ^ 32);
                buff[0] = (byte) (prevByte);
                for (i = 1; i < n; i++) {
                    buff[i] = (byte) (prevByte ^ buff[i] ^ keyByte);
                    prevByte = buff[i];

                }
                String result = new String(buff, "UTF-8");
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Client side of the binder: it holds the remote binder and turns each call into a
         * transaction.
         */
        public static class Proxy2 implements RemoteStringService {
            /**
             * Static, so a single fallback implementation is shared by every proxy.
             */
            public static RemoteStringService sDefaultImpl;
            public IBinder mRemote;


            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            // Decodes a hex string whose bytes are chained with XOR, using the proxy's own keys
            public static String decodeProxyString(String data, int key) {
                try {
                    int n = data.length() / 2;
                    char[] ch = data.toCharArray();
                    byte[] buff = new byte[n];
                    int i;
                    for (i = 0; i < n; i++) {
                        int higher = "0123456789abcdef".indexOf(ch[2 * i]) << 4;
                        int lower = "0123456789abcdef".indexOf(ch[2 * i + 1]);
                        buff[i] = (byte) (higher | lower);
                    }

                    // Uses the same chaining as Stub.decodeString but with key^15 and a first-byte
                    // mask of 13, so an equal output needs a different input string and key.
                    byte keyByte = (byte) (key ^ 15);

                    byte prevByte = (byte) (buff[0] ^ 13);
                    buff[0] = (byte) (prevByte);
                    for (i = 1; i < n; i++) {
                        buff[i] = (byte) (prevByte ^ buff[i] ^ keyByte);
                        prevByte = buff[i];
                    }
                    String result = new String(buff, "UTF-8");
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public IBinder asBinder() {
                return this.mRemote;
            }


            public String readString() throws RemoteException {
                // Both parcels come from the pool and are returned in finally, even when transact
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Writes the decoded descriptor as the interface token ahead of any payload.
                    data.writeInterfaceToken(decodeProxyString("6e5e50110948595f480f134d47595853414d5854191d5a5f5a10336d47597873414d58547e7f5359484f5d5d5e45736445564d5854",
                            93));
                    // If transact returns true, or returns false with no default set, the reply is
                    // read. Only a false transact with a default set delegates to that default.
                    if (this.mRemote.transact(1, data, reply, 0) ||
                            RemoteStringService.Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the remote side wrote, before the string is read.
                        reply.readException();
                        return reply.readString();
                    }
                    return RemoteStringService.Stub.getDefaultImpl().readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


        }
    }
}
