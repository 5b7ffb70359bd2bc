package app.ui;

import android.graphics.Typeface;

import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.broker.HttpServerChannel;
import fun.harshit.keelvault.ui.VaultIcons;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElementSerializer;
import network.ApiClient;
import androidx.compose.ui.text.font.LoadedFontFamily;
import androidx.compose.ui.text.platform.AndroidTypefaceWrapper;

/**
 * Returns one value per index. Cases 7 and 8 build new objects on every call, and nothing is
 * cached in this class.
 */
public final class ResourceProvider implements kotlin.jvm.functions.Function0 {
    public final int index;

    public ResourceProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 7: {
                Object fontFamily;
                try {
                    // Any Throwable raised while creating the typeface or wrapping it is caught
                    // below, so this case never throws.
                    Typeface typeface = Typeface.create("sans-serif-rounded", 0);
                    AndroidTypefaceWrapper font = new AndroidTypefaceWrapper(typeface);
                    fontFamily = new LoadedFontFamily(font);
                } catch (Throwable e) {
                    fontFamily = kotlin.ResultKt.createFailure(e);
                }
                // A failure becomes null. Every other value is returned unchanged.
                if (!(fontFamily instanceof kotlin.Result.Failure)) {
                    return fontFamily;
                }
                return null;
            }
            case 8: {
                // The Phosphor catalog, keyed by icon name. No Phosphor path data is bundled,
                // so it has no entries.
                PhosphorIcon[] entries = {};
                Iterable iterable = kotlin.collections.ArraysKt.asList(entries);
                // The capacity has a floor of 16. Whatever mapCapacity computes from the entries
                // is used only when it is larger.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Index the entries by key, keeping their order.
                Map map = new LinkedHashMap(capacity);
                for (Object entry : iterable) {
                    // A repeated key keeps the position where it first appeared but maps to the
                    // last entry with that key.
                    map.put(((PhosphorIcon) entry).name, entry);
                }
                return map;
            }
            case 11:
                return ThemeParser.DEFAULT;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return Env.INSTANCE.getIndexStore().load();
            case 14:
                return Env.INSTANCE.getSettings();
            case 15:
                return Env.INSTANCE.getIdentity();
            case 16:
                return Env.INSTANCE.getVault();
            case 17:
                return Env.INSTANCE.getIndexStore();
            case 18:
                return Env.INSTANCE.getAudit();
            case 19:
                return Env.INSTANCE.getBroker();
            case 20:
                return Env.INSTANCE.getCoordinator();
            case 21:
                return Env.INSTANCE.getIdentity().clientId();
            case 22:
                return new HttpServerChannel(new ApiClient(() -> Env.INSTANCE.getIdentity().clientId()));
            case 23:
                return VaultIcons.INSTANCE.getKey();
            case 24:
                return VaultIcons.INSTANCE.getGlobe();
            case 25:
                return VaultIcons.INSTANCE.getCopy();
            case 26:
                return VaultIcons.INSTANCE.getEye();
            case 27:
                Env.INSTANCE.lock();
                return kotlin.Unit.INSTANCE;
            case 28:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(1);
            // Any index without a case above, negative ones included, lands here.
            default:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
        }
    }
}
