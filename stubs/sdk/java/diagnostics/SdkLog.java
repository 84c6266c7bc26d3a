package diagnostics;

import logs.Logger;
import sessions.SessionManager;

/** Stand-in for the ad-insertion SDK's logger holder (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkLog {
    public static final Logger logger = SessionManager.logger;
}
