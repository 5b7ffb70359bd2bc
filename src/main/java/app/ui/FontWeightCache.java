package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontLoadingStrategy;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Font families cached per optical size, each holding variable-font instances
 * at weights 400, 500, 600 and 700.
 */
public abstract class FontWeightCache {
	/**
	 * This is a raw map. Every read and write goes through its monitor in fontFamily.
	 */
	public static final HashMap cache = new HashMap<>();
	public static final Lazy defaultWeights = LazyKt.lazy(new IconVectorFactory(38));

	/**
	 * Returns the cached font family for [opticalSize], used as the 'opsz' axis value.
	 *
	 * Thread-safe: lookup and insert are guarded by [cache]'s monitor.
	 */
	public static FontFamily fontFamily(int opticalSize) {
		HashMap localCache = cache;
		FontFamily family;
		synchronized (localCache) {
			Integer key = opticalSize;
			Object cached = localCache.get(key);
			if (cached == null) {
				Iterable weights = ArraysKt.asList(new Integer[] { 400, 500, 600, 700 });
				ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));
				for (Number number : (Iterable<Number>) weights) {
					int wght = number.intValue();
					FontWeight lowerWght = new FontWeight(wght);
					// Each weight must be in 1..1000, or the call throws before anything is
					// cached.
					if (1 > wght || wght >= 1001) {
						String str2 = ("'wght' value must be in [1, 1000]. Actual: " + wght).toString();
						throw new IllegalArgumentException(str2);
					}
					FontVariation.Settings it2 = new FontVariation.Settings(new FontVariation.Setting[] { FontVariation.INSTANCE.weight(wght), FontVariation.INSTANCE.Setting("opsz", opticalSize) });
					FontStyle.Companion.getClass();
					FontLoadingStrategy.Companion.getClass();
					// The app's own variable font is not in the tree; the system sans-serif stands in.
					list.add(ComposeJava.deviceFont("sans-serif", lowerWght, it2));
				}
				cached = FontFamilyKt.FontFamily(list);
				// Entries are never removed, so the map grows by one family for each distinct
				// weight requested.
				localCache.put(key, cached);
			}
			family = (FontFamily) cached;
		}
		return family;
	}
}
