package fun.harshit.keelvault;

/**
 * Lets the approval screen show above the lock screen and wake the display.
 */
public abstract class LockScreenFlags {
   /**
    * Affects only the given activity, and needs API 27 or later.
    */
   public static void allowShowWhenLocked(ApproveActivity activity) {
      activity.setShowWhenLocked(true);
   }

   public static void allowTurnScreenOn(ApproveActivity activity) {
      activity.setTurnScreenOn(true);
   }
}
