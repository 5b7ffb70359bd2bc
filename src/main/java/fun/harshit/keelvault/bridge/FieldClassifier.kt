/*
 * Decides whether an autofill field takes a username, a password or neither. It looks at autofill
 * hints, Android input type bits, the HTML type attribute, and the HTML name or view id. The
 * checks run in a fixed order and the first match wins, so stronger signals override weaker ones.
 */
package `fun`.harshit.keelvault.bridge

import android.text.InputType

internal object FieldClassifier {
    // Android InputType class and variation bits
    private const val CLASS_MASK = InputType.TYPE_MASK_CLASS
    private const val CLASS_TEXT = InputType.TYPE_CLASS_TEXT
    private const val CLASS_NUMBER = InputType.TYPE_CLASS_NUMBER
    private const val VAR_MASK = InputType.TYPE_MASK_VARIATION
    private const val NUM_PW = InputType.TYPE_NUMBER_VARIATION_PASSWORD
    private val TEXT_PW = setOf(InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
    private val TEXT_EMAIL = setOf(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)

    fun classify(hints: List<String>, inputType: Int, htmlType: String?, htmlName: String?, idEntry: String?): FieldKind? {
        val lh = hints.map { it.lowercase() }
        // Hints are lowercased and compared whole, so "currentPassword" matches, and a password
        // hint wins over a username hint.
        if (lh.any { it == "password" || it == "currentpassword" || it == "newpassword" }) return FieldKind.PASSWORD
        if (lh.any { it == "username" || it == "emailaddress" }) return FieldKind.USERNAME
        val cls = inputType and CLASS_MASK
        val variation = inputType and VAR_MASK
        // Class and variation are masked apart, so a text field with the web password variation
        // gives PASSWORD.
        if ((cls == CLASS_TEXT && variation in TEXT_PW) || (cls == CLASS_NUMBER && variation == NUM_PW)) return FieldKind.PASSWORD
        val ht = htmlType?.lowercase()
        if (ht == "password") return FieldKind.PASSWORD
        if (ht == "email") return FieldKind.USERNAME
        if (cls == CLASS_TEXT && variation in TEXT_EMAIL) return FieldKind.USERNAME
        // Any other HTML type, such as checkbox, ends here; no type, text or tel go on to
        // keywords.
        if (ht != null && ht !in setOf("text", "tel")) return null
        val hint = ("${htmlName ?: ""} ${idEntry ?: ""}").lowercase()
        if (!listOf("user", "login", "email", "account", "uname").any { it in hint }) return null
        // Keywords match as substrings of name and id, so "login_search" contains login but is
        // still rejected.
        return if ("search" in hint) null else FieldKind.USERNAME
    }
}
