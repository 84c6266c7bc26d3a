/*
 * Reads one ConstraintLayout CustomAttribute element from XML into a typed value holder and stores
 * it in a map under its name. parseAttributes collects the name and the last value attribute seen,
 * then builds an instance whose type code picks which field setValue fills. The copy constructor
 * reuses another attribute's type for a new value.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import androidx.constraintlayout.widget.R;

public final class CustomAttribute {
   public boolean booleanValue;
   public int colorValue;
   public boolean custom;
   public float floatValue;
   public int intValue;
   public String stringValue;
   public int type;

   /**
    * The value must match the source's type: an Integer for integer, color and reference, or a
    * Float for float and dimension, otherwise setValue's cast throws; custom is reset to false.
    */
   public CustomAttribute(CustomAttribute source, Object value) {
      this.custom = false;
      this.type = source.type;
      this.setValue(value);
   }

   // Type codes: 1 integer, 2 float, 3 and 4 color, 5 string, 6 boolean, 7 dimension, 8 reference.
   public static void parseAttributes(Context context, XmlResourceParser parser, HashMap map) {
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
      int indexCount = array.getIndexCount();
      String name = null;
      Object value = null;
      int type = 0;
      boolean custom = false;

      for (int i = 0; i < indexCount; i++) {
         int index = array.getIndex(i);
         if (index == 0) {
            name = array.getString(index);
            if (name != null && name.length() > 0) {
               // Capitalizes the first letter, so alpha becomes Alpha; the length check leaves an
               // empty name unchanged instead of calling charAt.
               name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
         } else if (index == R.styleable.CustomAttribute_methodName) {
            name = array.getString(index);
            // A method name is kept as written and marks the attribute custom.
            custom = true;
         } else if (index == R.styleable.CustomAttribute_customBoolean) {
            value = array.getBoolean(index, false);
            type = 6;
         } else if (index == R.styleable.CustomAttribute_customColorValue) {
            value = array.getColor(index, 0);
            type = 3;
         } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
            value = array.getColor(index, 0);
            type = 4;
         } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension read is multiplied by the
            // display density; at density 2, 10.0 becomes 20.0.
            value = TypedValue.applyDimension(1, array.getDimension(index, 0.0F), context.getResources().getDisplayMetrics());
            type = 7;
         } else if (index == R.styleable.CustomAttribute_customDimension) {
            value = array.getDimension(index, 0.0F);
            type = 7;
         } else if (index == R.styleable.CustomAttribute_customFloatValue) {
            value = array.getFloat(index, Float.NaN);
            type = 2;
         } else if (index == R.styleable.CustomAttribute_customIntegerValue) {
            value = array.getInteger(index, -1);
            type = 1;
         } else if (index == R.styleable.CustomAttribute_customStringValue) {
            value = array.getString(index);
            type = 5;
         } else if (index == R.styleable.CustomAttribute_customReference) {
            int resourceId = array.getResourceId(index, -1);
            if (resourceId == -1) {
               // Falls back to a plain integer when no resource id is given, leaving -1 if neither
               // is present.
               resourceId = array.getInt(index, -1);
            }

            value = resourceId;
            type = 8;
         }
      }

      // Nothing is stored unless both a name and a value were found; a later value attribute
      // overrides an earlier one, and a duplicate name replaces the map entry.
      if (name != null && value != null) {
         CustomAttribute attribute = new CustomAttribute();
         attribute.type = type;
         attribute.custom = custom;
         attribute.setValue(value);
         map.put(name, attribute);
      }

      array.recycle();
   }

   public final void setValue(Object value) {
      // Subtracting one maps code 1 to case 0; for example, type 7 (dimension) gives case 6 and
      // fills floatValue, while type 0 or an unknown code sets nothing.
      switch (this.type - 1) {
         case 0:
         case 7:
            this.intValue = (Integer) value;
            break;
         case 1:
         case 6:
            this.floatValue = (Float) value;
            break;
         case 2:
         case 3:
            this.colorValue = (Integer) value;
            break;
         case 4:
            this.stringValue = (String) value;
            break;
         case 5:
            this.booleanValue = (Boolean) value;
            break;
         default:
            break;
      }
   }

   public CustomAttribute() {
   }
}
