/*
 * Runs one argument through a behaviour chosen by the kind fixed at construction. Semantics kinds
 * mark headings or set a content description or live region. Graphics-layer kinds shift the layer
 * or set its compositing strategy. Kind 10 paints a themed backdrop, and the vault kinds produce
 * lowercase keys. The rest format a byte, post a pending notification, configure JSON, or pick a
 * dispatcher out of a coroutine context element. Unit is returned except where a mapped value is
 * the result.
 */
package app.ui;

import fun.harshit.keelvault.Notifier;
import java.util.Locale;
import fun.harshit.keelvault.broker.Pending;
import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.ModelKt;
import fun.harshit.keelvault.data.VaultEntry;

import kotlinx.serialization.json.JsonBuilder;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.TileMode;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One-argument callback whose behaviour is picked by kind: semantics blocks,
 * graphics-layer blocks, a backdrop drawing block and mapping lambdas.
 */
public final class DispatchLambda implements Function1 {
	public final int kind;

	public DispatchLambda(int instance) {
		this.kind = instance;
	}

	@Override
	public Object invoke(Object obj) {
		Unit u = Unit.INSTANCE;
		switch (kind) {
			case 0: {
				SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
				return u;
			}

			case 1: {
				SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
				return u;
			}

			case 2: {
				SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
				return u;
			}

			case 3: {
				GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
				// Offsets are given in dp and multiplied by density; at density 2 the layer moves
				// 20 px right and 8 px up.
				$this$graphicsLayer.setTranslationX(10f * $this$graphicsLayer.getDensity());
				$this$graphicsLayer.setTranslationY(-4f * $this$graphicsLayer.getDensity());
				return u;
			}

			case 4: {
				SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, "Clear");
				return u;
			}

			case 5: {
				SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
				return u;
			}

			case 6: {
				final SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
				LiveRegionMode.Companion.getClass();
				ComposeJava.setLiveRegion($this$semantics, 0);
				return u;
			}

			case 7: {
				SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
				return u;
			}

			case 8: {
				GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
				CompositingStrategy.Companion.getClass();
				ComposeJava.setCompositingStrategy($this$graphicsLayer, 1);
				return u;
			}

			case 9: {
				SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
				return u;
			}

			case 10: {
				final DrawScope $this$Canvas = (DrawScope) obj;
				// The active theme is read on each draw, so a theme change takes effect the next
				// time this block draws.
				final ThemeSpec theme = ThemeParser.activeTheme();
				// Backdrop gradient plus three fading colour spots, only for the full
				// display mode outside the clarity style.
				if (theme.mode == DisplayMode.Full && !SegmentMenuUtils.isClarityTheme()) {
					float w = ComposeJava.width(ComposeJava.size($this$Canvas));
					float h = ComposeJava.height(ComposeJava.size($this$Canvas));
					Brush.Companion brushFactory = Brush.Companion;
					TileMode.Companion.getClass();
					brushFactory.getClass();
					// Ending the linear gradient at infinite y stretches it over the whole height
					// whatever the canvas size.
					ComposeJava.drawRect(
						$this$Canvas,
						ComposeJava.linearGradient(
							theme.layers,
							OffsetKt.Offset(0f, 0f),
							OffsetKt.Offset(0f, Float.POSITIVE_INFINITY)
						)
					);
					Color[] b_s = new Color[2];
					Color[] b_s1 = new Color[2];
					Color[] b_s2 = new Color[2];
					// glow scales all three spots. The base alphas are 0.26, 0.12 and 0.13.
					float radial = theme.extras.getGlow();
					b_s2[0] = (Color) ComposeJava.color(ComposeJava.copy(theme.getAccent(), 0.26f * radial));
					Color.Companion.getClass();
					// Colour 0 is fully transparent, so each radial spot fades out toward its
					// radius.
					long c_s = ColorKt.Color(0);
					b_s2[1] = (Color) ComposeJava.color(c_s);
					// Spot centres and radii are fractions of the canvas; on a 400 by 800 canvas
					// the first spot is centred at (60, 40) with radius 360.
					ComposeJava.drawRect(
						$this$Canvas,
						ComposeJava.radialGradient(
							ArraysKt.asList(b_s2),
							OffsetKt.Offset(0.15f * w, 0.05f * h),
							0.9f * w
						)
					);
					b_s1[0] = (Color) ComposeJava.color(ComposeJava.copy(theme.getAccentDeep(), 0.12f * radial));
					b_s1[1] = (Color) ComposeJava.color(c_s);
					ComposeJava.drawRect(
						$this$Canvas,
						ComposeJava.radialGradient(
							ArraysKt.asList(b_s1),
							OffsetKt.Offset(0.95f * w, 0.45f * h),
							0.8f * w
						)
					);
					// The third spot takes its colour from palette entry 6, so the palette must
					// hold at least seven entries.
					b_s[0] = (Color) ComposeJava.color(ComposeJava.copy(ComposeJava.value(theme.palette.get(6)), 0.13f * radial));
					b_s[1] = (Color) ComposeJava.color(c_s);
					ComposeJava.drawRect(
						$this$Canvas,
						ComposeJava.radialGradient(
							ArraysKt.asList(b_s),
							OffsetKt.Offset(0.3f * w, 0.95f * h),
							0.85f * w
						)
					);
				}
				return u;
			}

			case 11: {
				// Locale.ROOT keeps the lowercase key independent of the device locale, so sorting
				// and matching behave the same in every language.
				return ((VaultEntry) obj).getUsername().toLowerCase(Locale.ROOT);
			}

			case 12: {
				return ((VaultEntry) obj).getSiteLabel().toLowerCase(Locale.ROOT);
			}

			case 13: {
				// Gives two lowercase hex digits per byte, zero-padded: 10 gives 0a, and -1 gives
				// ff because Formatter treats a negative Byte as its unsigned value.
				return String.format("%02x", (Byte) obj);
			}

			case 14: {
				return u;
			}

			case 15: {
				// Posts the pending item through the notifier using the application object held by
				// Env.
				Notifier.INSTANCE.show(Env.INSTANCE.getApp(), (Pending) obj); return u;
			}

			case 16: {
				// Applies the vault's JSON settings to the builder.
				ModelKt.configureVaultJson((JsonBuilder) obj); return u;
			}

			default: {
				// Any element that is not a CoroutineDispatcher maps to null.
				CoroutineContext.Element it = (CoroutineContext.Element) obj;
				return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
			}
		}
	}
}
