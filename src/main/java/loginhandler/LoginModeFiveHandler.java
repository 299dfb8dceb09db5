package loginhandler;

/**
 * Mode 5 (platform free login): the same server check as mode 6; the module then reports a bare
 * success, since the platform's own login holds the account.
 */
public class LoginModeFiveHandler extends LoginModeSixHandler {
}
