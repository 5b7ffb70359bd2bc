package app.ui

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The type scale Typography reads: sizes scale with the font scale, large sizes halve their letter spacing. */
class TypeScaleTest {
    private val typography = Typography(FontFamily.Serif, FontFamily.SansSerif, FontFamily.Monospace, 1.5f)

    @Test
    fun headingScalesAndHalvesItsLetterSpacing() {
        val heading = typography.styleFor("heading")!!
        // headline: 17 / 22 sp, -0.22 sp, weight 600; 17 falls in the 18 bucket
        assertEquals(25.5f, heading.fontSize.value, 0.001f)
        assertEquals(33f, heading.lineHeight.value, 0.001f)
        assertEquals(-0.165f, heading.letterSpacing.value, 0.0001f)
        assertEquals(FontWeight(600), heading.fontWeight)
        assertSame(FontFamily.Serif, heading.fontFamily)
    }

    @Test
    fun smallTextKeepsItsLetterSpacing() {
        val secondary = typography.styleFor("secondary")!!
        // footnote: 13 sp in the 14 bucket, -0.04 sp kept whole
        assertEquals(19.5f, secondary.fontSize.value, 0.001f)
        assertEquals(-0.06f, secondary.letterSpacing.value, 0.0001f)
        assertSame(FontFamily.SansSerif, secondary.fontFamily)
        assertSame(FontFamily.Monospace, typography.styleFor("label")!!.fontFamily)
        assertEquals(14, TypeScale.sizeBucket(16.9f))
        assertEquals(32, TypeScale.sizeBucket(30f))
    }

    @Test
    fun namesLeadToTheirSpecs() {
        assertSame(TypeScale.bodyLarge, TypeScale.byName["bodyL"])
        assertNull(typography.styleFor("unknown"))
    }
}
