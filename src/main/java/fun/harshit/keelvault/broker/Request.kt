/*
 * Defines the request lifetime constant: 120,000 milliseconds, or two minutes.
 */
package `fun`.harshit.keelvault.broker

const val REQUEST_TTL_MS = 120_000L
