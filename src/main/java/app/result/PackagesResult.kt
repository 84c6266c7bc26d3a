package app.result

import app.ui.numpad.PackageSelection

/** The packages, with the one to show preselected. */
sealed class PackagesResult

data class PackageSelected(@JvmField val selection: PackageSelection) : PackagesResult()

data class ErrorResult(@JvmField val message: String) : PackagesResult()
