package app.model.getpages;

public final class ItemXCompanion {
    public final xg.b_2 serializer() {
        // Returns the shared singleton, not a new serializer per call.
        return ItemXSerializer.INSTANCE;
    }
}
