// Stand-in for ijkplayer's IjkTimedText (not served): the subtitle text a timed-text callback
// carries.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
