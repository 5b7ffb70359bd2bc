/*
 * Screens the app can show; only Edit carries data, an id and optional prefill.
 */
package `fun`.harshit.keelvault.ui

import `fun`.harshit.keelvault.bridge.AddPrefill

sealed interface Screen {
    data object Home : Screen
    class Edit(val id: String, val prefill: AddPrefill? = null) : Screen
    data object Settings : Screen
    data object Audit : Screen
}
