/*
 * Resumption frame for ApiCalls.execute: invokeSuspend stores the result, sets the top bit of
 * state, and re-enters execute with this frame.
 */
package result;

import calls.ApiCalls;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlow extends ContinuationImpl {
   public Object result;
   public int state;

   public SuspendFlow(Continuation c) {
      super(c);
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.state |= Integer.MIN_VALUE;
      return ApiCalls.execute(null, this);
   }
}
