// Stand-in for the OPPO log kit's record type (com.oplus.log.core is a vendor SDK not served by any
// registry): e.u3d75_2 is one log record as LogSink.log receives it.
package com.oplus.log.core;

public class e {
    public static class u3d75_2 {
        public String tag;
        public String log;
        public byte level;
        public int type;

        public u3d75_2(String tag, String log, byte level, int type) {
            this.tag = tag;
            this.log = log;
            this.level = level;
            this.type = type;
        }
    }
}
