package ui;

import java.util.ArrayList;

/** Stand-in for the Open Measurement SDK's bridge to the session's web view (commands kept in order: no web view here) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class UiManager {
    public static final UiManager instance = new UiManager();
    public final ArrayList<String> sent = new ArrayList<>();

    public void dispatch(Object webView, String command, String json, Object properties) {
        sent.add(command + " " + json);
    }
}
