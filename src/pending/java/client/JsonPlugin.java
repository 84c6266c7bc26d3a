package client;

import bh.h_2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two shared instances: kind 0 configures the Json builder, and any other kind installs the
 * plugin.
 */
public final class JsonPlugin extends Lambda implements Function1 {
   /**
    * Must stay declared before PLUGIN_INSTALLER, because static initialisation runs in this order
    * and the installer branch reads JSON_CONFIG.
    */
   public static final JsonPlugin JSON_CONFIG = new JsonPlugin(0);
   public static final JsonPlugin PLUGIN_INSTALLER = new JsonPlugin(1);

   public final int kind;

   public JsonPlugin(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object data) {
      Unit unit = Unit.INSTANCE;
      // Any kind other than 0 takes the install branch.
      switch (kind) {
         case 0:
            h_2 builder = (h_2)data;
            Intrinsics.checkNotNullParameter(builder, "$this$Json");
            HashMap serializers = new HashMap();
            HashMap deserializers = new HashMap();
            HashMap polymorphicSerializers = new HashMap();
            HashMap polymorphicDeserializers = new HashMap();
            HashMap polymorphicDefaultDeserializers = new HashMap();
            builder.c = true;
            // Five fresh empty maps on each call, so builders never share registrations.
            builder.o = new dh.b_2(serializers, deserializers, polymorphicSerializers, polymorphicDeserializers, polymorphicDefaultDeserializers);
            return unit;
         default:
            ue.c_2 $this$install = (ue.c_2)data;
            Intrinsics.checkNotNullParameter($this$install, "$this$install");
            // Installs with the JSON_CONFIG settings, so both instances stay in step.
            ef.d_2.a($this$install, uh.b_2.c(JSON_CONFIG));
            return unit;
      }
   }
}
