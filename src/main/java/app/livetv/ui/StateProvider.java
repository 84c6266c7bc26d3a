package app.livetv.ui;

import dg.a_2;
import eg.i_2;
import i1.a0_2;
import n1.b_2;

public final class StateProvider extends i_2 implements a_2 {
    public final a0_2 fragment;
    public final int index;

    public StateProvider(a0_2 fragment2, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment2;
    }

    /**
     * Every index gives the same result, fragment.P().f(). The index only tells instances apart,
     * and out-of-range values behave the same way.
     */
    public final b_2 getExtras() {
        a0_2 fragment2 = this.fragment;
        switch (this.index) {
            case 0:
                return fragment2.P().f();
            case 1:
                return fragment2.P().f();
            default:
                return fragment2.P().f();
        }
    }

    /**
     * Returns the same value as getExtras for any index.
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            default:
                return getExtras();
        }
    }
}
