/*
 * Two kinds of field that FieldClassifier can return: username or password.
 */
package `fun`.harshit.keelvault.bridge

internal enum class FieldKind {
    USERNAME,
    PASSWORD
}
