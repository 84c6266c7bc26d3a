/*
 * Loads an EPG schedule by running a ScheduleLoader inside a new coroutine scope; the constructor
 * only null-checks and keeps its two dependencies.
 */
package app.content;

import epg.EpgModule;
import java.time.LocalDate;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class EpgRepository {
    public final EpgModule epgModule;
    public final GetAppTextsUseCase getAppTextsUseCase;

    public EpgRepository(EpgModule epgModule, GetAppTextsUseCase getAppTextsUseCase) {
        Intrinsics.checkNotNullParameter(epgModule, "epgModule");
        Intrinsics.checkNotNullParameter(getAppTextsUseCase, "getAppTextsUseCase");
        this.epgModule = epgModule;
        this.getAppTextsUseCase = getAppTextsUseCase;
    }

    public final java.lang.Object loadEpg(java.lang.String str, LocalDate localDate, int i,
            Continuation continuation) {
        // coroutineScope returns only after the block and every child it starts have completed; a
        // failure in any child cancels the rest and is rethrown here.
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(UseCaseCallsKt.block(new ScheduleLoader(this, i, localDate, str)), continuation);
    }
}
