package app.plugin.config;

import coroutine.e_2;

import xf.c_2;

public final class InstallerContinuation extends c_2 {
    public Object result;
    public int label;
    public final ModuleBuilder owner;

    public InstallerContinuation(ModuleBuilder moduleBuilder, e_2 continuation) {
        super(continuation);
        this.owner = moduleBuilder;
    }

    /**
     * Keeps the resumed value in result, then re-enters owner.execute with this same continuation
     * object.
     */
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
