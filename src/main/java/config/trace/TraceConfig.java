/*
 * Supplies the constant server address for user trace reporting.
 */
package config.trace;

/**
 * 存储上报用户轨迹的配置参数
 */
public class TraceConfig {

    /**
     * 上报轨迹的host地址
     */
    public static String getServerUrl() {
        return "https://usertrace.example";
    }
}
