/*
 * Request kinds; constants are lowercase, so their names are lowercase strings.
 */
package `fun`.harshit.keelvault.broker

enum class Kind { login, totp, otp, session }
