package app.store;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** The clean-up loop of DataStore's private DataMigrationInitializer.runMigrations, resumed from a ScopeContinuation frame. */
final class MigrationCleanUps {
    private MigrationCleanUps() {
    }

    /** Records a failed outcome, runs the remaining clean-ups with the frame as their continuation, then throws the first failure. */
    static Object resume(ScopeContinuation frame, Object outcome) {
        Ref.ObjectRef failure = (Ref.ObjectRef) frame.stream;
        while (true) {
            try {
                ResultKt.throwOnFailure(outcome);
            } catch (Throwable e) {
                if (failure.element == null) failure.element = e; else ((Throwable) failure.element).addSuppressed(e);
            }
            if (!frame.iterator.hasNext()) break;
            try {
                outcome = ((Function1) frame.iterator.next()).invoke(frame);
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        }
        ResultKt.throwOnFailure(failure.element == null ? Unit.INSTANCE : ResultKt.createFailure((Throwable) failure.element));
        return Unit.INSTANCE;
    }
}
