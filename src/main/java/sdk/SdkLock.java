package sdk;

/**
 * The class whose monitor guards the creation of the SDK's singletons.
 */
public class SdkLock {
}
