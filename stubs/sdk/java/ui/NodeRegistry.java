package ui;

import java.util.ArrayList;

/** Stand-in for the Open Measurement SDK's ad-session registry (the OM SDK is served by no registry): only the members the app's code uses. */
public final class NodeRegistry {
    public static final NodeRegistry instance = new NodeRegistry();
    public final ArrayList nodes = new ArrayList();
}
