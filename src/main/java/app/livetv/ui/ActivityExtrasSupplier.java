package app.livetv.ui;

public final class ActivityExtrasSupplier extends eg.i_2 implements dg.a_2 {
    public final int kind;
    public final c.n_2 activity;

    public ActivityExtrasSupplier(c.n_2 activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        return switch (kind) {
            case 0 -> getActivityExtras();
            default -> getActivityExtras();
        };
    }

    /**
     * Read from the activity on every d() call; nothing is cached here.
     */
    public final n1.b_2 getActivityExtras() {
        return this.activity.f();
    }
}
