/*
 * Resumes ChannelListLoader.loadChannels with this object as continuation, after saving the
 * resumed value in result. The int, Item, JSONObject and List slots are neither read nor written
 * here.
 */
package app.content;

import java.util.List;
import kotlin.coroutines.Continuation;
import app.model.getpages.Item;
import org.json.JSONObject;

public final class JsonParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public ChannelListLoader L$0;
    public Item L$1;
    public JSONObject L$2;
    public List L$3;
    public final ChannelListLoader outer;
    public Object result;
    public int label;

    public JsonParseContinuation(ChannelListLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method's return value, whether a suspension marker or a result, is passed up
        // unchanged.
        return this.outer.loadChannels(0, 0, this);
    }
}
