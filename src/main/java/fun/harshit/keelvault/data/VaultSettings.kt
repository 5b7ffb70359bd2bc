/*
 * Declares the vault's mutable preferences as read-write properties for implementers to store.
 */
package `fun`.harshit.keelvault.data

interface VaultSettings {
    var cursor: String
    var listen: Boolean
    var autoLockSec: Int
    var clipClearSec: Int
    var paused: Boolean
}
