package util

import android.content.pm.PackageManager
import android.os.Process

/** The label of this app (the package of the calling process). */
fun PackageManager.appName(): String {
    val packageName = getNameForUid(Process.myUid()) ?: return ""
    return getApplicationLabel(getApplicationInfo(packageName, 0)).toString()
}
