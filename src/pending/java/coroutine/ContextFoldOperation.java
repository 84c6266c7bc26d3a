package coroutine;

import dg.p_2;

import eg.i_2;

import mf.h_2;

public final class ContextFoldOperation extends i_2 implements p_2 {

    /**
     * kind selects the branch in g: 0 for JOIN and 1 for COMBINE.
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
    public final Object g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Element element = (Element) obj2;
                h_2.h(str, "acc");
                h_2.h(element, "element");
                return str.length() == 0 ? element.toString() : str + ", " + element;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Element added = (Element) obj2;
                CoroutineContext result = added;
                h_2.h(coroutineContext, "acc");
                h_2.h(result, "element");
                // Removing the added key first lets the new element replace any existing element
                // with the same key instead of duplicating it.
                CoroutineContext remaining = coroutineContext.minusKey(added.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else is left, the added element alone is the result.
                if (remaining != emptyCoroutineContext) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    if (continuationInterceptor == null) {
                        result = new CombinedContext(added, remaining);
                    } else {
                        // The interceptor is lifted out so it can always be placed as the
                        // outermost left element.
                        CoroutineContext withoutInterceptor = remaining.minusKey(interceptorKey);
                        if (withoutInterceptor == emptyCoroutineContext) {
                            result = new CombinedContext(continuationInterceptor, result);
                        } else {
                            // For example, an accumulator holding A and interceptor I, plus added
                            // B, gives CombinedContext(I, CombinedContext(B, A)).
                            result = new CombinedContext(continuationInterceptor, new CombinedContext(added, withoutInterceptor));
                        }
                    }
                }
                return result;
        }
    }
}
