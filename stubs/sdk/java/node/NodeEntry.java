package node;

import shadow.ShadowNode;

/** Stand-in for the Open Measurement SDK's registered ad session (its id and state publisher) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class NodeEntry {
    public Object viewTag;
    public ShadowNode shadowNode;
}
