package app.user;

import storage.GuestDb;

/**
 * Counts the user records kept on this device; the guest store is the one the SDK keeps.
 */
public class UserCounter {

    public static int getCount() {
        return GuestDb.getUserNum();
    }
}
