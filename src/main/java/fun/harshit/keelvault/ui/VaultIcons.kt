/*
 * Builds the vault's line icons as 24-by-24 Compose ImageVectors from SVG path strings. Each icon
 * property is lazy, so its vector is parsed and built once, on first access, and then reused.
 * Every icon goes through the shared line builder, which draws each path as a white, round-capped
 * stroke of width 1.8.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** Stroke icons for the vault. */
object VaultIcons {

    val Key: ImageVector by lazy {
        line("key", "M12 8.5a3.5 3.5 0 1 0 7 0a3.5 3.5 0 1 0-7 0z", "M13 11L4.5 19.5", "M7.5 16.5L10 19")
    }

    val Globe: ImageVector by lazy {
        line("globe",
            "M3 12a9 9 0 1 0 18 0a9 9 0 1 0-18 0z", "M3 12h18",
            "M12 3c2.5 2.6 3.8 5.6 3.8 9s-1.3 6.4-3.8 9c-2.5-2.6-3.8-5.6-3.8-9S9.5 5.6 12 3z")
    }

    val Copy: ImageVector by lazy {
        line("copy", "M9 9h10v10H9z", "M15 9V5H5v10h4")
    }

    val Eye: ImageVector by lazy {
        line("eye",
            "M2.5 12C4.5 8 8 6 12 6s7.5 2 9.5 6c-2 4-5.5 6-9.5 6s-7.5-2-9.5-6z",
            "M9.5 12a2.5 2.5 0 1 0 5 0a2.5 2.5 0 1 0-5 0z")
    }

    val Question: ImageVector by lazy {
        line("question", "M3 12a9 9 0 1 0 18 0a9 9 0 1 0-18 0z", "M9.5 9.5a2.5 2.5 0 1 1 3.6 2.2c-.7.4-1.1 1-1.1 1.8v.5", "M12 17h.01")
    }

    val Folder: ImageVector by lazy {
        line("folder", "M3 6.5h6l2 2h10V19H3z")
    }

    val Pause: ImageVector by lazy {
        line("pause", "M9 6v12", "M15 6v12")
    }

    val Bell: ImageVector by lazy {
        line("bell", "M6 16.5V11a6 6 0 0 1 12 0v5.5l1.5 1.5h-15z", "M10 20.5h4")
    }

    val Clock: ImageVector by lazy {
        line("clock", "M3 12a9 9 0 1 0 18 0a9 9 0 1 0-18 0z", "M12 7v5l3 2")
    }

    /**
     * The viewport and default size are both 24, so path coordinates map one unit per dp at
     * default size. The name gets a kv- prefix, so Key is named kv-key.
     */
    private fun line(name: String, vararg paths: String): ImageVector = ImageVector.Builder(
        name = "kv-$name",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f,
    ).apply {
        // Paths are added in argument order, each as its own stroked path, so later paths draw
        // over earlier ones.
        paths.forEach { d ->
            addPath(
                pathData = PathParser().parsePathString(d).toNodes(),
                stroke = SolidColor(Color.White),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }
    }.build()
}
