/*
 * Maps app icon names to a Phosphor name and variant, and lookup turns a name into an ImageVector.
 * lookup returns null when the Phosphor theme is off, when the name is absent or mapped to null,
 * or when the catalog has no such icon. Otherwise the variant picks one of the holder's cached
 * vectors. For example, "ChevronUp" resolves to "caret-down" with Rotated180 and yields the vector
 * built as "ph-caret-down-180".
 */
package app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Registry that maps icon names to their Phosphor icon spec.
 */
public abstract class PhosphorIcons {

 static {
 // The array length must equal the number of entries filled below, because every slot is passed to
 // mapOf; adding an entry means raising 57.
 var entries = new Pair[57];
 entries[0] = new Pair("Search",new FontSpec("magnifying-glass"));
 entries[1] = new Pair("Settings",new FontSpec("gear"));
 entries[2] = new Pair("Refresh",new FontSpec("arrow-clockwise"));
 entries[3] = new Pair("More",new FontSpec("dots-three"));
 entries[4] = new Pair("Menu",new FontSpec("list"));
 entries[5] = new Pair("Add",new FontSpec("plus"));
 entries[6] = new Pair("Close",new FontSpec("x"));
 // "Back" and "ChevronLeft" both resolve to the mirrored left caret.
 FontSpec backFlip = new FontSpec("caret-left", IconVariant.Mirrored);
 entries[7] = new Pair("Back",backFlip);
 entries[8] = new Pair("Check",new FontSpec("check"));
 entries[9] = new Pair("Edit",new FontSpec("pencil-simple"));
 entries[10] = new Pair("Delete",new FontSpec("trash"));
 entries[11] = new Pair("Share",new FontSpec("share-network"));
 FontSpec sendFlip = new FontSpec("paper-plane-tilt", IconVariant.Mirrored);
 entries[12] = new Pair("Send",sendFlip);
 entries[13] = new Pair("Lock",new FontSpec("lock"));
 entries[14] = new Pair("Bell",new FontSpec("bell"));
 entries[15] = new Pair("Info",new FontSpec("info"));
 entries[16] = new Pair("Warning",new FontSpec("warning-circle"));
 entries[17] = new Pair("Person",new FontSpec("user"));
 FontSpec starFill = new FontSpec("star", IconVariant.Fill);
 entries[18] = new Pair("Star",starFill);
 entries[19] = new Pair("Calendar",new FontSpec("calendar-blank"));
 entries[20] = new Pair("ChevronDown",new FontSpec("caret-down"));
 // No separate up caret is referenced; the down caret is turned 180° instead.
 FontSpec chevronUp = new FontSpec("caret-down", IconVariant.Rotated180);
 entries[21] = new Pair("ChevronUp",chevronUp);
 FontSpec chevronRightFlip = new FontSpec("caret-right", IconVariant.Mirrored);
 entries[22] = new Pair("ChevronRight",chevronRightFlip);
 FontSpec chevronLeftFlip = new FontSpec("caret-left", IconVariant.Mirrored);
 entries[23] = new Pair("ChevronLeft",chevronLeftFlip);
 FontSpec homeFill = new FontSpec("house", IconVariant.Fill);
 entries[24] = new Pair("Home",homeFill);
 entries[25] = new Pair("HomeOutline",new FontSpec("house"));
 FontSpec bookFill = new FontSpec("book-open", IconVariant.Fill);
 entries[26] = new Pair("Book",bookFill);
 entries[27] = new Pair("BookOutline",new FontSpec("book-open"));
 FontSpec chartFill = new FontSpec("chart-line-up", IconVariant.Fill);
 entries[28] = new Pair("Chart",chartFill);
 entries[29] = new Pair("ChartOutline",new FontSpec("chart-line-up"));
 FontSpec micFill = new FontSpec("microphone", IconVariant.Fill);
 entries[30] = new Pair("Mic",micFill);
 entries[31] = new Pair("Clock",new FontSpec("clock"));
 entries[32] = new Pair("Remove",new FontSpec("minus"));
 // Two names may share one Phosphor icon, as Clock and Snooze do here. Keys must stay unique,
 // because with duplicate keys mapOf keeps only the last pair.
 entries[33] = new Pair("Snooze",new FontSpec("clock"));
 entries[34] = new Pair("Bookmark",new FontSpec("bookmark-simple"));
 // Names from here on map to null, so lookup returns null for them just as for unknown names, and
 // callers cannot tell the two cases apart.
 entries[35] = new Pair("Play",null);
 entries[36] = new Pair("Paw",null);
 entries[37] = new Pair("PawOutline",null);
 entries[38] = new Pair("Dish",null);
 entries[39] = new Pair("DishOutline",null);
 entries[40] = new Pair("Toolbox",null);
 entries[41] = new Pair("ToolboxOutline",null);
 entries[42] = new Pair("Sparkle",null);
 entries[43] = new Pair("SparkleOutline",null);
 entries[44] = new Pair("Expand",null);
 entries[45] = new Pair("SkipNext",null);
 entries[46] = new Pair("SkipPrevious",null);
 entries[47] = new Pair("PlayPause",null);
 entries[48] = new Pair("VolumeUp",null);
 entries[49] = new Pair("VolumeDown",null);
 entries[50] = new Pair("VolumeMute",null);
 entries[51] = new Pair("Pause",null);
 entries[52] = new Pair("Headphones",null);
 entries[53] = new Pair("HeadphonesOutline",null);
 entries[54] = new Pair("Download",null);
 entries[55] = new Pair("Rewind",null);
 entries[56] = new Pair("Forward",null);
 iconRegistry = MapsKt.mapOf(entries);
 }

 /**
  * Declared as Object and cast to Map inside lookup; the static block above fills it.
  */
 public static final Object iconRegistry;

 public static ImageVector lookup(String name) {
 // Only serve Phosphor icons when the Phosphor theme is active.
 if (!AppThemeKt.isPhosphorTheme()) return null;

 // The requested name must exist in the registry (String → FontSpec).
 FontSpec spec = (FontSpec) ((Map) iconRegistry).get(name);
 if (spec == null) return null;

 // The resolved icon name must exist in the Phosphor catalog.
 PhosphorIcon holder = (PhosphorIcon) ((Map) PhosphorIconCatalog.icons.getValue()).get(spec.name);
 if (holder == null) return null;

 // Select the image vector for the registered variant.
 return switch (spec.variant.ordinal()) {
 // Dispatch is on the enum's ordinal, so reordering IconVariant's constants would change which
 // vector each spec receives.
 case 0 -> holder.getRegular();
 case 1 -> holder.getFill();
 case 2 -> (ImageVector) holder.mirrored.getValue();
 case 3 -> (ImageVector) holder.rotated180.getValue();
 // Any ordinal beyond 3 ends here and throws.
 default -> throw new NoWhenBranchMatchedException();
 };
 }
}
