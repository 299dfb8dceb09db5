// Stand-in for quick-transfer-core's TransType (com.github.liuyueyi:quick-transfer-core is not
// served by any registry): the two conversion directions ChineseConverter names.
package com.github.liuyueyi.quick.transfer.constants;

public enum TransType {
    SIMPLE_TO_TRADITIONAL,
    TRADITIONAL_TO_SIMPLE
}
