/*
 * Lifecycle states of a Pending request; PENDING is its default.
 */
package `fun`.harshit.keelvault.broker

enum class PState { PENDING, APPROVED, DENIED, EXPIRED }
