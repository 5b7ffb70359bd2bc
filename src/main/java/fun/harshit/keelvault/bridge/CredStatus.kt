/*
 * An enum with three states, NONE, SAME and CHANGED, and nothing else.
 */
package `fun`.harshit.keelvault.bridge

enum class CredStatus {
    NONE,
    SAME,
    CHANGED
}
