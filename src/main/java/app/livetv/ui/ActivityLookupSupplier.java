package app.livetv.ui;

public final class ActivityLookupSupplier extends eg.i_2 implements dg.a_2 {
    public final int kind;
    public final c.n_2 activity;

    public ActivityLookupSupplier(c.n_2 activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        // Kinds 0 and 2 call e(), and kind 1 and any other value call h().
        return switch (kind) {
            case 0 -> this.activity.e();
            case 1 -> this.activity.h();
            case 2 -> this.activity.e();
            default -> this.activity.h();
        };
    }
}
