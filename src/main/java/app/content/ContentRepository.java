/*
 * Builds the content data stream. The data store's flow is wrapped in two ErrorHandlingFlow
 * layers, one tied to the data source and one to this repository, and the result is moved onto the
 * IO dispatcher. The constructor only null-checks and stores its four dependencies, and each
 * asFlow call builds a new flow chain.
 */
package app.content;

import client.ApiClient;
import data.ContentDataSource;
import epg.EpgModule;
import flows.ErrorHandlingFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class ContentRepository {
    public final ContentDataSource dataSource;
    public final ApiClient cmsPublicModule;
    public final EpgModule epgModule;
    public final GetAppTextsUseCase getAppTextsUseCase;

    /**
     * Each dependency goes through checkNotNullParameter, which throws with the parameter name if
     * a null is passed.
     */
    public ContentRepository(ContentDataSource dataSource, ApiClient apiClient, EpgModule epgModule,
                              GetAppTextsUseCase getAppTextsUseCase) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(apiClient, "cmsPublicModule");
        Intrinsics.checkNotNullParameter(epgModule, "epgModule");
        Intrinsics.checkNotNullParameter(getAppTextsUseCase, "getAppTextsUseCase");
        this.dataSource = dataSource;
        this.cmsPublicModule = apiClient;
        this.epgModule = epgModule;
        this.getAppTextsUseCase = getAppTextsUseCase;
    }

    public final Flow asFlow() {
        ContentDataSource dataSource = this.dataSource;
        Flow data = dataSource.dataStore.getData();
        ErrorHandlingFlow sourceFlow = new ErrorHandlingFlow(data, dataSource, 1);
        // The repository layer wraps the data-source layer, not the raw flow, so collecting the
        // result runs both layers in that nesting.
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(sourceFlow, this, 4);
        Flow flow = errorHandlingFlow;
        // Shifts the flow to the given context; a context holding a Job is rejected
        kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getIO();
        if (context.get(kotlinx.coroutines.Job.Key) != null) {
            String message = "Flow context cannot contain job in it. Had " + context;
            throw new IllegalArgumentException(message.toString());
        }
        // These are the same steps as the library's flowOn. Dispatchers.IO is never the empty
        // context, so this branch always runs and upstream collection happens on IO threads.
        if (!Intrinsics.areEqual(context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE)) {
            // A fusible flow takes the context itself, so no second channel is added;
            // OPTIONAL_CHANNEL with SUSPEND asks for no extra buffer and suspends the producer
            // when a buffer is full.
            if (flow instanceof kotlinx.coroutines.flow.internal.FusibleFlow) {
                flow = ((kotlinx.coroutines.flow.internal.FusibleFlow) flow).fuse(context, kotlinx.coroutines.channels.Channel.OPTIONAL_CHANNEL, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            } else {
                // Other flows are wrapped in a channel operator that collects errorHandlingFlow,
                // the same object as flow at this point, in the IO context.
                flow = new kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(errorHandlingFlow, context, kotlinx.coroutines.channels.Channel.OPTIONAL_CHANNEL, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            }
        }
        return flow;
    }
}
