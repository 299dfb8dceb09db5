// Stand-in for the OPPO log kit's client (com.oplus.log.core is a vendor SDK not served by any
// registry): it keeps written lines in memory until flush hands them to its output.
package com.oplus.log.core;

import java.util.ArrayList;
import java.util.List;

public class u438d_2 {
    public final List<String> pending = new ArrayList<>();
    public final List<String> flushed = new ArrayList<>();

    public synchronized void append(String line) {
        pending.add(line);
    }

    public synchronized void flush() {
        flushed.addAll(pending);
        pending.clear();
    }
}
