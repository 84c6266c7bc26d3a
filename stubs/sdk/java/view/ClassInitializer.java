package view;

/** Stand-in for the Open Measurement SDK's tree-walker node callback (the OM SDK is served by no registry): only the members the app's code uses. */
public interface ClassInitializer {
}
