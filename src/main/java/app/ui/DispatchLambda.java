package app.ui;

import fun.harshit.keelvault.bridge.LoginLogic;
import fun.harshit.keelvault.broker.Coordinator;
import fun.harshit.keelvault.broker.Pending;
import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.ModelKt;
import fun.harshit.keelvault.data.VaultEntry;

import java.util.Map;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * One-argument callback whose behaviour is picked by kind: semantics blocks,
 * graphics-layer blocks, a backdrop drawing block and mapping lambdas.
 */
public final class DispatchLambda implements c2.c_2 {
	public final int kind;

	public DispatchLambda(int instance) {
		this.kind = instance;
	}

	@Override
	public Object invoke(Object obj) {
		// Every kind with only side effects returns this same unit value.
		P1.G_2 u = P1.G_2.a;
		switch (kind) {
			case 0: {
				F0.x_2.d((F0.z_2) obj);
				return u;
			}

			case 1: {
				F0.x_2.d((F0.z_2) obj);
				return u;
			}

			case 2: {
				F0.z_2 $this$semantics = (F0.z_2) obj;
				// Kind 2 returns without touching the receiver.
				return u;
			}

			case 3: {
				h0.m0 $this$graphicsLayer = (h0.m0) obj;
				// Both values use the same factor read from the receiver, so their 10 : -4 ratio
				// holds at any factor.
				$this$graphicsLayer.t(10f * $this$graphicsLayer.a());
				$this$graphicsLayer.u(-4f * $this$graphicsLayer.a());
				return u;
			}

			case 4: {
				F0.x_2.e((F0.z_2) obj, "Clear");
				return u;
			}

			case 5: {
				F0.x_2.d((F0.z_2) obj);
				return u;
			}

			case 6: {
				final F0.z_2 $this$semantics = (F0.z_2) obj;
				F0.f_2.Companion.getClass();
				final F0.y_2 p = F0.v_2.j;
				p.a($this$semantics, new F0.f_2());
				return u;
			}

			case 7: {
				F0.x_2.d((F0.z_2) obj);
				return u;
			}

			case 8: {
				h0.m0 $this$graphicsLayer = (h0.m0) obj;
				h0.J.Companion.getClass();
				$this$graphicsLayer.g(1);
				return u;
			}

			case 9: {
				F0.x_2.d((F0.z_2) obj);
				return u;
			}

			case 10: {
				final j0.f_2 $this$Canvas = (j0.f_2) obj;
				final AppState theme = ThemeTokens.current();
				// Backdrop gradient plus three fading colour spots, only for the full
				// backdrop style when platform effects are unavailable.
				if (theme.backdropStyle == BackdropStyle.Full && !PlatformEffects.isSupported()) {
					float w = g0.k_2.d($this$Canvas.b());
					float h = g0.k_2.b($this$Canvas.b());
					h0.s_2 brushFactory = h0.t_2.Companion;
					h0.y0_2.Companion.getClass();
					brushFactory.getClass();
					int tileMode = 0;
					j0.f_2.b0(
						$this$Canvas,
						new h0.U_2(
							theme.backdropColors,
							androidx.fragment.app.l_2.f(0f, 0f),
							androidx.fragment.app.l_2.f(0f, Float.POSITIVE_INFINITY),
							tileMode
						),
						0L,
						0L,
						0f,
						null,
						0,
						126
					);
					// Each array is filled just before its own draw call.
					h0.B_2[] b_s = new h0.B_2[2];
					h0.B_2[] b_s1 = new h0.B_2[2];
					h0.B_2[] b_s2 = new h0.B_2[2];
					// glowAlpha scales all three spots. The base alphas are 0.26, 0.12 and 0.13.
					float radial = theme.glowAlpha;
					b_s2[0] = new h0.B_2(h0.B_2.b(theme.accentColor, 0.26f * radial));
					h0.B_2.Companion.getClass();
					long c_s = h0.B_2.f;
					b_s2[1] = new h0.B_2(c_s);
					j0.f_2.b0(
						$this$Canvas,
						h0.s_2.b(
							brushFactory,
							Q1.q_2.k0(b_s2),
							androidx.fragment.app.l_2.f(0.15f * w, 0.05f * h),
							0.9f * w
						),
						0L,
						0L,
						0f,
						null,
						0,
						126
					);
					b_s1[0] = new h0.B_2(h0.B_2.b(theme.secondaryColor, 0.12f * radial));
					b_s1[1] = new h0.B_2(c_s);
					j0.f_2.b0(
						$this$Canvas,
						h0.s_2.b(
							brushFactory,
							Q1.q_2.k0(b_s1),
							androidx.fragment.app.l_2.f(0.95f * w, 0.45f * h),
							0.8f * w
						),
						0L,
						0L,
						0f,
						null,
						0,
						126
					);
					// palette needs at least seven entries, or get(6) throws.
					b_s[0] = new h0.B_2(h0.B_2.b(((h0.B_2) theme.palette.get(6)).a, 0.13f * radial));
					b_s[1] = new h0.B_2(c_s);
					j0.f_2.b0(
						$this$Canvas,
						h0.s_2.b(
							brushFactory,
							Q1.q_2.k0(b_s),
							androidx.fragment.app.l_2.f(0.3f * w, 0.95f * h),
							0.85f * w
						),
						0L,
						0L,
						0f,
						null,
						0,
						126
					);
				}
				return u;
			}

			case 11: {
				return LoginLogic.entryLabel((VaultEntry) obj);
			}

			case 12: {
				return LoginLogic.entryKey((VaultEntry) obj);
			}

			case 13: {
				// This kind needs a boxed Byte argument.
				return LoginLogic.formatByte((Byte) obj);
			}

			case 14: {
				return Coordinator.describePending((Pending) obj);
			}

			case 15: {
				return Env.pendingKey((Pending) obj);
			}

			case 16: {
				return ModelKt.configureJson((JsonBuilder) obj);
			}

			case 17: {
				return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
			}

			case 18: {
				return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
			}

			case 19: {
				return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
			}

			case 20: {
				return JsonObject.a((Map.Entry) obj);
			}

			default: {
				// Any value that is not an n2.q_2 maps to null.
				T1.g_2 it = (T1.g_2) obj;
				return it instanceof n2.q_2 ? (n2.q_2) it : null;
			}
		}
	}
}
