/*
 * Holds static int ids for two XML resources.
 */
package com.dallenia.yzmfxs;

public final class R$xml {
    public static final int backup_rules = 2132082690;
    public static final int data_extraction_rules = 2132082694;

    private R$xml() {
    }
}
