package state;

/** Stand-in for the Open Measurement SDK's tree-walker state (the last published tree) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ViewModelDependencies {
    public Object lastJson;
}
