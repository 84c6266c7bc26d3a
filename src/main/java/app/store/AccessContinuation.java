/*
 * Suspension frame for a call on an InitializerApi: its fields keep values across a suspension,
 * and each resume records the incoming result before passing it to the owner.
 */
package app.store;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.InitializerApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class AccessContinuation extends ContinuationImpl {
    public Ref.ObjectRef dataState;
    public Object first;
    public Object input;
    public int labelBits;
    public final InitializerApi owner;
    public Object second;
    public DataStore store;
    public Object third;

    public AccessContinuation(InitializerApi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of labelBits keep
        // their value.
        this.labelBits |= Integer.MIN_VALUE;
        // A resume stores the value it brings through the initializer's public updateData; the caller
        // gets the stored value.
        return owner.updateData((Function2) (data, c) -> result, getCompletion());
    }
}
