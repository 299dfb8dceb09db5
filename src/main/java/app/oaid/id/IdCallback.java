package app.oaid.id;

/**
 * Receives an OAID once a supplier has one.
 */
public interface IdCallback {
    void onIdResult(String oaid);
}
