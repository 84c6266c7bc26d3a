package app.omid.types;

/** Stand-in for the Open Measurement SDK's InteractionType (the OM SDK is served by no registry): only the members the app's code uses. */
public enum InteractionKind {
    CLICK,
    INVITATION_ACCEPTED
}
