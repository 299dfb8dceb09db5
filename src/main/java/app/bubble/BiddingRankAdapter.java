package app.bubble;

/**
 * Answer of the remove-icon dialog: a() keeps the icon, b() removes it.
 */
public interface BiddingRankAdapter {
    void a();

    void b();
}
