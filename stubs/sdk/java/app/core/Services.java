package app.core;

import logs.Logger;
import sessions.SessionManager;

/** Stand-in for the ad-insertion SDK's logger holder (the SDK is served by no registry): only the members the app's code uses. */
public final class Services {
    public static final Logger logger = SessionManager.logger;
}
