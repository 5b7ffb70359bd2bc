package app.ui;

import java.util.Map;

/**
 * Registry that maps icon names to their Phosphor icon spec.
 */
public abstract class PhosphorIcons {

 static {
 // Array length must equal the entry count; indices 0 to 56 are all filled, so adding a name means
 // growing the array.
 var entries = new P1.j_2[57];
 entries[0] = new P1.j_2("Search",new FontSpec("magnifying-glass"));
 entries[1] = new P1.j_2("Settings",new FontSpec("gear"));
 entries[2] = new P1.j_2("Refresh",new FontSpec("arrow-clockwise"));
 entries[3] = new P1.j_2("More",new FontSpec("dots-three"));
 entries[4] = new P1.j_2("Menu",new FontSpec("list"));
 entries[5] = new P1.j_2("Add",new FontSpec("plus"));
 entries[6] = new P1.j_2("Close",new FontSpec("x"));
 // Mirrored entries are served from the holder's "-rtl" vector, which is built from the regular
 // path.
 FontSpec backFlip = new FontSpec("caret-left", IconVariant.Mirrored);
 entries[7] = new P1.j_2("Back",backFlip);
 entries[8] = new P1.j_2("Check",new FontSpec("check"));
 entries[9] = new P1.j_2("Edit",new FontSpec("pencil-simple"));
 entries[10] = new P1.j_2("Delete",new FontSpec("trash"));
 entries[11] = new P1.j_2("Share",new FontSpec("share-network"));
 FontSpec sendFlip = new FontSpec("paper-plane-tilt", IconVariant.Mirrored);
 entries[12] = new P1.j_2("Send",sendFlip);
 entries[13] = new P1.j_2("Lock",new FontSpec("lock"));
 entries[14] = new P1.j_2("Bell",new FontSpec("bell"));
 entries[15] = new P1.j_2("Info",new FontSpec("info"));
 entries[16] = new P1.j_2("Warning",new FontSpec("warning-circle"));
 entries[17] = new P1.j_2("Person",new FontSpec("user"));
 FontSpec starFill = new FontSpec("star", IconVariant.Fill);
 entries[18] = new P1.j_2("Star",starFill);
 entries[19] = new P1.j_2("Calendar",new FontSpec("calendar-blank"));
 entries[20] = new P1.j_2("ChevronDown",new FontSpec("caret-down"));
 // No upward caret is registered here; ChevronUp reuses caret-down with the 180-degree variant.
 FontSpec chevronUp = new FontSpec("caret-down", IconVariant.Rotated180);
 entries[21] = new P1.j_2("ChevronUp",chevronUp);
 FontSpec chevronRightFlip = new FontSpec("caret-right", IconVariant.Mirrored);
 entries[22] = new P1.j_2("ChevronRight",chevronRightFlip);
 FontSpec chevronLeftFlip = new FontSpec("caret-left", IconVariant.Mirrored);
 entries[23] = new P1.j_2("ChevronLeft",chevronLeftFlip);
 FontSpec homeFill = new FontSpec("house", IconVariant.Fill);
 entries[24] = new P1.j_2("Home",homeFill);
 entries[25] = new P1.j_2("HomeOutline",new FontSpec("house"));
 FontSpec bookFill = new FontSpec("book-open", IconVariant.Fill);
 entries[26] = new P1.j_2("Book",bookFill);
 entries[27] = new P1.j_2("BookOutline",new FontSpec("book-open"));
 FontSpec chartFill = new FontSpec("chart-line-up", IconVariant.Fill);
 entries[28] = new P1.j_2("Chart",chartFill);
 entries[29] = new P1.j_2("ChartOutline",new FontSpec("chart-line-up"));
 FontSpec micFill = new FontSpec("microphone", IconVariant.Fill);
 entries[30] = new P1.j_2("Mic",micFill);
 entries[31] = new P1.j_2("Clock",new FontSpec("clock"));
 entries[32] = new P1.j_2("Remove",new FontSpec("minus"));
 // Snooze and Clock resolve to the same catalog icon.
 entries[33] = new P1.j_2("Snooze",new FontSpec("clock"));
 entries[34] = new P1.j_2("Bookmark",new FontSpec("bookmark-simple"));
 // From here on each spec is null, so lookup returns null for these names even under the Phosphor
 // theme.
 entries[35] = new P1.j_2("Play",null);
 entries[36] = new P1.j_2("Paw",null);
 entries[37] = new P1.j_2("PawOutline",null);
 entries[38] = new P1.j_2("Dish",null);
 entries[39] = new P1.j_2("DishOutline",null);
 entries[40] = new P1.j_2("Toolbox",null);
 entries[41] = new P1.j_2("ToolboxOutline",null);
 entries[42] = new P1.j_2("Sparkle",null);
 entries[43] = new P1.j_2("SparkleOutline",null);
 entries[44] = new P1.j_2("Expand",null);
 entries[45] = new P1.j_2("SkipNext",null);
 entries[46] = new P1.j_2("SkipPrevious",null);
 entries[47] = new P1.j_2("PlayPause",null);
 entries[48] = new P1.j_2("VolumeUp",null);
 entries[49] = new P1.j_2("VolumeDown",null);
 entries[50] = new P1.j_2("VolumeMute",null);
 entries[51] = new P1.j_2("Pause",null);
 entries[52] = new P1.j_2("Headphones",null);
 entries[53] = new P1.j_2("HeadphonesOutline",null);
 entries[54] = new P1.j_2("Download",null);
 entries[55] = new P1.j_2("Rewind",null);
 entries[56] = new P1.j_2("Forward",null);
 // Runs only after every slot is filled; lookup casts the result to a Map keyed by icon name.
 iconRegistry = Q1.F_2.W(entries);
 }

 public static final Object iconRegistry;

 /**
  * Returns null when the theme is not Phosphor, the name is unregistered or has a null spec, or
  * the catalog lacks the icon.
  */
 public static n0.g_2 lookup(String name) {
 // Only serve Phosphor icons when the Phosphor theme is active.
 if (!ThemedIconKt.isPhosphorTheme()) return null;

 // The requested name must exist in the registry (String → FontSpec).
 FontSpec spec = (FontSpec) ((Map) iconRegistry).get(name);
 if (spec == null) return null;

 // The resolved icon name must exist in the Phosphor catalog.
 PhosphorIcon holder = (PhosphorIcon) ((Map) PhosphorIconCatalog.icons.getValue()).get(spec.name);
 if (holder == null) return null;

 // Select the image vector for the registered variant.
 return switch (spec.weight.ordinal()) {
 // Cases follow the declaration order of the variant constants: 0 regular, 1 fill, 2 mirrored, 3
 // rotated. Reordering those constants changes which vector is returned.
 case 0 -> holder.getRegular();
 case 1 -> holder.getFill();
 case 2 -> (n0.g_2) holder.mirrored.getValue();
 case 3 -> (n0.g_2) holder.rotated180.getValue();
 // Reached only for an ordinal above 3.
 default -> throw new F1.c_2();
 };
 }
}
