package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Font families cached per optical size, each holding variable-font instances
 * at weights 400, 500, 600 and 700.
 */
public abstract class FontWeightCache {
	/**
	 * This is a raw map. Every read and write goes through its monitor in fontWeightSettings.
	 */
	public static final HashMap cache = new HashMap<>();
	public static final P1.q_2 defaultWeights = a.a_2.R(new LazyValues(10));

	/**
	 * Returns the cached font family for [weight], used as the 'opsz' axis value.
	 *
	 * Thread-safe: lookup and insert are guarded by [cache]'s monitor.
	 */
	public static M0.s_2 fontWeightSettings(int weight) {
		HashMap localCache = cache;
		M0.s_2 family;
		synchronized (localCache) {
			Integer key = weight;
			Object cached = localCache.get(key);
			if (cached == null) {
				Iterable weights = Q1.q_2.k0(new Integer[] { 400, 500, 600, 700 });
				ArrayList list = new ArrayList<>(Q1.r_2.p0(weights, 10));
				for (Number number : (Iterable<Number>) weights) {
					int wght = number.intValue();
					M0.L_2 lowerWght = new M0.L_2(wght);
					// Each weight must be in 1..1000, or the call throws before anything is
					// cached.
					if (1 > wght || wght >= 1001) {
						String str2 = ("'wght' value must be in [1, 1000]. Actual: " + wght).toString();
						throw new IllegalArgumentException(str2);
					}
					M0.J it2 = new M0.J(new M0.G_2[] { new M0.I(wght), new M0.H("opsz", weight) });
					M0.D_2.Companion.getClass();
					M0.B_2.Companion.getClass();
					list.add(new M0.T_2(lowerWght, 0, it2, 0));
				}
				cached = new M0.v_2(list);
				// Entries are never removed, so the map grows by one family for each distinct
				// weight requested.
				localCache.put(key, cached);
			}
			family = (M0.s_2) cached;
		}
		return family;
	}
}
