package options

import forceupdate.model.ForceUpdateResponse

/** The force-update record once fetched, for the app's run. */
class ClientOptions {
    var response: ForceUpdateResponse? = null
}
