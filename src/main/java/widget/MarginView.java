/*
 * A ConstraintHelper that keeps a barrier type and forwards margin and gone-widget settings to its
 * Barrier, which must be assigned before those methods are called.
 */
package widget;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class MarginView extends ConstraintHelper {
   public int type;
   public int appliedType;
   public Barrier params;

   public boolean getAllowsGoneWidget() {
      return this.params.getAllowsGoneWidget();
   }

   public int getMargin() {
      return this.params.getMargin();
   }

   public int getType() {
      return this.type;
   }

   public void setAllowsGoneWidget(boolean allowsGoneWidget) {
      this.params.setAllowsGoneWidget(allowsGoneWidget);
   }

   public void setDpMargin(int dp) {
      // Converts dp to pixels, rounded to the nearest pixel.
      this.params.setMargin((int) ((float) dp * this.getResources().getDisplayMetrics().density + 0.5F));
   }

   public void setMargin(int margin) {
      this.params.setMargin(margin);
   }

   /**
    * Only the field changes; nothing is passed to the barrier here.
    */
   public void setType(int type) {
      this.type = type;
   }

   public MarginView(Context context) {
      super(context);
   }
}
