package pddsdk;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK (not served by any registry; the real SDK fetches
 * ads over the internet). An ad "loads" and "shows" at once on this device and reports the
 * callbacks the code waits for (shown, completed, reward, closed).
 */
public class AdRequestParams {
    private final String id;
    private final int width;
    private final int height;
    private final int count;

    public AdRequestParams(String id, int width, int height, int count) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }
}
