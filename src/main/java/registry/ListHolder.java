/*
 * Holds a list that is null for type 1 and a new ArrayList otherwise.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
   public List items;

   public ListHolder(int type) {
      switch (type) {
         case 1:
            break;
         default:
            items = new ArrayList();
      }

   }
}
