/*
 * Keeps VaultSettings in plain fields, starting from the same defaults PrefSettings reads back.
 */
package `fun`.harshit.keelvault.data

/** In-memory [VaultSettings]. */
class MemSettings : VaultSettings {
    override var listen = true
    override var paused = false
    override var autoLockSec = 60
    override var clipClearSec = 30
    override var cursor = ""
}
