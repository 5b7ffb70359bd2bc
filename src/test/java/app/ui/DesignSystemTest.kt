/*
 * Robolectric tests for the app.ui design system, drawn with native graphics inside a
 * ComponentActivity. They compose sample screens, drive them through the Compose test rule's
 * clicks and text input, and check callbacks, a screenshot pixel, tap routing under a toolbar,
 * contrast-based text color and theme JSON parsing. ThemeParser keeps the active theme between
 * calls, so every test ends by resetting it to the default.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import `fun`.harshit.keelvault.hostedBy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignSystemTest {
    /**
     * Not annotated itself: the rule takes effect through chain, which hostedBy builds around it
     * for the activity class.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = hostedBy(ComponentActivity::class.java, rule)

    @After
    fun defaultTheme() {
        // A null theme restores ThemeParser.DEFAULT, so a theme applied by one test never leaks
        // into the next.
        ThemeParser.applyJson(null)
    }

    @Test
    fun screenDrawsInDefaultThemeAndCallsBack() {
        var saved = 0
        var listenChanges = 0
        // Each counter records callbacks; picked starts at -1 so a segment tap that never arrives
        // fails the check below.
        var picked = -1
        rule.setContent {
            ProvideAppEnvironment(null) {
                ScreenSurface(null, 0f) {
                    var name by remember { mutableStateOf("") }
                    var listen by remember { mutableStateOf(false) }
                    var page by remember { mutableIntStateOf(0) }
                    Column {
                        LabeledCard(header = "Login") {
                            DsTextField(name, { name = it }, Modifier, prefix = "Name", helperText = "Shown in the list")
                            selectableRow("Listen for requests", listen, { listen = it; listenChanges++ })
                        }
                        // The three segments are indexed 0 to 2, so tapping "60 s" must report 2.
                        SegmentedControl(arrayListOf("15 s", "30 s", "60 s"), page, { page = it; picked = it }, Modifier.height(40.dp))
                        actionButton("Save", { saved++ })
                        toggleSwitch(checked = listen)
                    }
                }
            }
        }
        // The field is found by its "Name" prefix; the typed text only appears if onValueChange
        // feeds name back into the field.
        rule.onNodeWithText("Name").performTextInput("mail")
        rule.onNodeWithText("mail").assertExists()
        rule.onNodeWithText("Save").performClick()
        // One tap on the row's label must toggle listen exactly once, so listenChanges ends at 1.
        rule.onNodeWithText("Listen for requests").performClick()
        rule.onNodeWithText("60 s").performClick()
        rule.waitForIdle()

        // The screenshot (decor view drawn into a bitmap) shows the default theme's background.
        val bitmap = rule.runOnIdle {
            val view = rule.activity.window.decorView
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        // Writes the PNG to target/design-system.png; no assertion reads the file back.
        File("target").mkdirs()
        File("target/design-system.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(1, saved)
        assertEquals(1, listenChanges)
        assertEquals(2, picked)
        // Samples mid-width, 4 px above the bottom edge; with no theme applied, that pixel must
        // match the default background.
        assertEquals(ThemeParser.DEFAULT.background.toArgb(), bitmap.getPixel(bitmap.width / 2, bitmap.height - 4))
    }

    @Test
    fun progressIndicatorLaysOutWithTheCallersModifier() {
        val content: @Composable () -> Unit = { ContrastAwareText(text = "inside", color = Color.White) }
        rule.setContent {
            // Called through its ProgressKt facade with an explicit composer and flags of 0, so
            // the content has to be passed as a composable lambda instance.
            ProgressKt.ProgressIndicator(
                Modifier.testTag("progress"), 12f, composableLambdaInstance(1, true, content), currentComposer, 0,
            )
        }
        rule.onNodeWithText("inside").assertExists()
        // The test tag set on the caller's Modifier must reach a node, showing the modifier is
        // applied.
        rule.onNodeWithTag("progress").assertExists()
    }

    @Test
    fun aTapOnTheToolbarReachesNoRowScrolledBeneathIt() {
        var clicked = -1
        rule.setContent {
            ChipContent("Settings", applyStatusBarPadding = true) { padding ->
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState(600)).padding(top = padding.calculateTopPadding())) {
                    for (i in 0 until 30) Box(Modifier.fillMaxWidth().height(60.dp).clickable { clicked = i })
                }
            }
        }
        // The tap lands 28 dp from the top, a point the test treats as inside the toolbar; it must
        // not reach the row beneath, so clicked stays -1.
        rule.onRoot().performTouchInput { click(Offset(centerX, 28.dp.toPx())) }
        rule.runOnIdle { assertEquals(-1, clicked) }
    }

    @Test
    fun contrastAwareTextPicksTheHigherContrastText() {
        assertEquals(0.0, relativeLuminance(Color.Black), 1e-9)
        assertEquals(1.0, relativeLuminance(Color.White), 1e-9)
        // Luminance runs from 0 for black to 1 for white; a 0.5 sRGB channel becomes about 0.214
        // in linear light.
        assertEquals(0.214, srgbToLinear(0.5f), 0.001)
        // A dark glass theme is applied first, so the checks below run on a theme other than the
        // default.
        assertTrue(ThemeParser.applyJson("""{"dark": true, "material": "glass"}"""))
        rule.setContent {
            Column {
                ContrastAwareText(text = "LIGHT", color = Color(0xFFFACC15))
                ContrastAwareText(text = "DARK", color = Color(0xFF5B4BC4))
            }
        }
        // The lighter color gets the near-black text and the darker one gets white, each being the
        // higher-contrast choice.
        assertEquals(Color(0xFF111114), textColor("LIGHT"))
        assertEquals(Color.White, textColor("DARK"))
    }

    @Test
    fun applyJsonTakesGoodJsonAndRefusesBadJson() {
        assertTrue(ThemeParser.applyJson("""{"id": "ocean", "dark": false, "accent": "#FF8800", "haptics": false}"""))
        val theme = ThemeParser.activeTheme()
        assertEquals("ocean", theme.id)
        assertFalse(theme.isDark)
        assertEquals(Color(0xFFFF8800), theme.accent)
        assertFalse(theme.extras.haptics)
        // Keys missing from the JSON, such as surface, keep the default theme's values.
        assertEquals(ThemeParser.DEFAULT.surface, theme.surface)

        // Unparseable JSON returns false and leaves the previously applied theme, ocean, active.
        assertFalse(ThemeParser.applyJson("{not json"))
        assertEquals("ocean", ThemeParser.activeTheme().id)
        ThemeParser.applyJson(null)
        assertEquals(ThemeParser.DEFAULT, ThemeParser.activeTheme())
    }

    private fun textColor(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        // Reads the color actually used for layout through the node's GetTextLayoutResult action,
        // which fills results with the laid-out text.
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.first().layoutInput.style.color
    }
}
