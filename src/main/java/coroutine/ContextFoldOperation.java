package coroutine;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ContextFoldOperation extends Lambda implements Function2 {

    /**
     * kind selects the branch in invoke: 0 for JOIN and 1 for COMBINE.
     */
    public static final ContextFoldOperation JOIN;

    public static final ContextFoldOperation COMBINE;

    public final int kind;

    static {
        JOIN = new ContextFoldOperation(0);
        COMBINE = new ContextFoldOperation(1);
    }

    public ContextFoldOperation(int i) {
        super(2);
        this.kind = i;
    }

    // 0: joins element descriptions with ", "; otherwise adds the element to the
    // accumulated context, re-adding any interceptor last.
    @Override // dg.p_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Element element = (Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                return str.length() == 0 ? element.toString() : str + ", " + element;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Element added = (Element) obj2;
                CoroutineContext result = added;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Removing the added key first lets the new element replace any existing element
                // with the same key instead of duplicating it.
                CoroutineContext remaining = coroutineContext.minusKey(added.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else is left, the added element alone is the result.
                if (remaining != emptyCoroutineContext) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    if (continuationInterceptor == null) {
                        result = new CombinedContext(remaining, added);
                    } else {
                        // The interceptor is lifted out so it can always be placed as the
                        // outermost element.
                        CoroutineContext withoutInterceptor = remaining.minusKey(interceptorKey);
                        if (withoutInterceptor == emptyCoroutineContext) {
                            result = new CombinedContext(result, continuationInterceptor);
                        } else {
                            // For example, an accumulator holding A and interceptor I, plus added
                            // B, gives CombinedContext(CombinedContext(A, B), I).
                            result = new CombinedContext(new CombinedContext(withoutInterceptor, added), continuationInterceptor);
                        }
                    }
                }
                return result;
        }
    }
}
