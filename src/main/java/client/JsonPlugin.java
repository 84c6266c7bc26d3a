/*
 * Two shared function objects drive JSON setup. PLUGIN_INSTALLER registers a kotlinx Json
 * converter on Ktor content negotiation, and that converter is built from the default Json with
 * JSON_CONFIG applied to its builder.
 */
package client;

import kotlinx.serialization.json.JsonBuilder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonPlugin extends Lambda implements Function1 {
   public static final JsonPlugin JSON_CONFIG = new JsonPlugin(0);
   public static final JsonPlugin PLUGIN_INSTALLER = new JsonPlugin(1);

   /**
    * Kind 0 configures a JsonBuilder; any other kind installs on a ContentNegotiation config.
    */
   public final int kind;

   public JsonPlugin(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object data) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            JsonBuilder builder = (JsonBuilder)data;
            Intrinsics.checkNotNullParameter(builder, "$this$Json");
            HashMap serializers = new HashMap();
            HashMap deserializers = new HashMap();
            HashMap polymorphicSerializers = new HashMap();
            HashMap polymorphicDeserializers = new HashMap();
            HashMap polymorphicDefaultDeserializers = new HashMap();
            // Unknown keys in incoming JSON are skipped instead of failing decoding.
            builder.setIgnoreUnknownKeys(true);
            // All five maps are empty, so the module adds no contextual or polymorphic
            // serializers.
            builder.setSerializersModule(new kotlinx.serialization.modules.SerialModuleImpl(serializers, deserializers, polymorphicSerializers, polymorphicDeserializers, polymorphicDefaultDeserializers));
            return unit;
         default:
            io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config $this$install = (io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config)data;
            Intrinsics.checkNotNullParameter($this$install, "$this$install");
            // The Json instance is created on each call and bound to the JSON content type only.
            io.ktor.serialization.kotlinx.json.JsonSupportKt.json($this$install, kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JSON_CONFIG), io.ktor.http.ContentType.Application.INSTANCE.getJson());
            return unit;
      }
   }
}
