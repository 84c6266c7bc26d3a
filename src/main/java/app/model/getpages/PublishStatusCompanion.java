package app.model.getpages;

public final class PublishStatusCompanion {
    /**
     * Returns the shared singleton, not a new serializer per call.
     */
    public final xg.b_2 serializer() {
        return PublishStatusSerializer.INSTANCE;
    }
}
