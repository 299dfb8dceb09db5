package iconbase;

import app.math.keys.KeyHolder;

public class BaseIcon extends KeyHolder {
    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected BaseIcon() {
        super(false);
    }
}
