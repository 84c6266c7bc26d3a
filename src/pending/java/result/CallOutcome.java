/*
 * An Outcome that holds the ne.e_2 instance given at construction.
 */
package result;

public final class CallOutcome implements Outcome {
   public final ne.e_2 client;

   public CallOutcome(ne.e_2 client) {
      this.client = client;
   }
}
