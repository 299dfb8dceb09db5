package login.cg;

/**
 * What the debug dialog shows about the cloud launch.
 */
public interface InfoProvider {
    String getYybGuid();

    String getDeviceId();

    String getOpenId();

    String getExtraData();
}
