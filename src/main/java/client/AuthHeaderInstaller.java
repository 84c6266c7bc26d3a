/*
 * A single function object whose behaviour is picked by kind: kinds 0 to 3, 6 and 7 set the user
 * agent on a UserAgent config, kinds 4 and 5 append a Token header, and any other kind prefixes
 * token to a string. The kind is fixed at construction, so one instance always does the same
 * thing.
 */
package client;

import io.ktor.http.HeadersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.ktor.client.plugins.UserAgent;

public final class AuthHeaderInstaller extends Lambda implements Function1 {
   public final String token;

   public final int kind;

   public AuthHeaderInstaller(String token, int kind) {
      super(1);
      this.kind = kind;
      this.token = token;
   }

   /**
    * Every branch does the same thing: reject a null config, then set the agent string to token.
    */
   public final void installUserAgent(UserAgent.Config config) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
            break;
         case 1:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
            break;
         case 2:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
            break;
         case 3:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
            break;
         case 6:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
            break;
         default:
            Intrinsics.checkNotNullParameter(config, "$this$install");
            config.setAgent(token);
      }

   }

   /**
    * Casts the argument according to kind. User-agent and header kinds return Unit, while the rest
    * return the joined string, so callers of other kinds must expect a String back.
    */
   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         case 1:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         case 2:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         case 3:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         // The inner switch sees kind 4 here and kind 5 in the next case, but both of its branches
         // append the same header.
         case 4:
            HeadersBuilder headers = (HeadersBuilder)o;
            switch (kind) {
               case 4:
                  Intrinsics.checkNotNullParameter(headers, "$this$headers");
                  headers.append("Token", token);
                  break;
               default:
                  Intrinsics.checkNotNullParameter(headers, "$this$headers");
                  headers.append("Token", token);
            }
            break;
         case 5:
            HeadersBuilder requestHeaders = (HeadersBuilder)o;
            switch (kind) {
               case 4:
                  Intrinsics.checkNotNullParameter(requestHeaders, "$this$headers");
                  requestHeaders.append("Token", token);
                  break;
               default:
                  Intrinsics.checkNotNullParameter(requestHeaders, "$this$headers");
                  requestHeaders.append("Token", token);
            }
            break;
         case 6:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         case 7:
            this.installUserAgent((UserAgent.Config)o);
            return unit;
         // For example, token "ab" with line "cd" returns "abcd"; a null line is rejected by the
         // check first.
         default:
            String line = (String)o;
            Intrinsics.checkNotNullParameter(line, "line");
            return String.valueOf(token) + line;
      }

      // Header kinds break out of the switch and return Unit here.
      return unit;
   }
}
