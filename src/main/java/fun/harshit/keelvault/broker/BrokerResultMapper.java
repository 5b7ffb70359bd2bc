package fun.harshit.keelvault.broker;

import T1.g_2;
import T1.i_2;

import c2.e_2;

import n2.l0_2;

import s2.x_2;

/**
 * Two-argument function, selected by {@code which}; most cases fold over context elements.
 */
public final class BrokerResultMapper implements e_2 {
   public final int which;

   public BrokerResultMapper(int which) {
      this.which = which;
   }

   /**
    * accumulator is the running result and elementArg the next element.
    */
   @Override
   public final Object invoke(Object accumulator, Object elementArg) {
      switch (which) {
         case 0:
            // This case is not a fold: it takes a String and a Long.
            return RequestBroker.expireRequest((String) accumulator, (Long) elementArg);
         case 1:
            {
               Boolean flag = (Boolean) accumulator;
               flag.booleanValue();
               g_2 element = (g_2) elementArg;
               return flag;
            }
         case 2:
            // Cases 2 and 3 both combine the accumulator with the element through e.
            return ((i_2) accumulator).e((g_2) elementArg);
         case 3:
            return ((i_2) accumulator).e((g_2) elementArg);
         case 4:
            {
               int count = (Integer) accumulator;
               g_2 element = (g_2) elementArg;
               // Counts every element: starting from 0, three elements give 3.
               return count + 1;
            }
         case 5:
            {
               g_2 element = (g_2) elementArg;
               // Only l0_2 elements change the result. A non-Integer accumulator counts as 1 and
               // becomes 2. An Integer 0 is replaced by the element itself, and any other count n
               // becomes n + 1.
               if (element instanceof l0_2) {
                  Integer integer;
                  if (accumulator instanceof Integer) {
                     integer = (Integer) accumulator;
                  } else {
                     integer = null;
                  }
                  int count;
                  if (integer != null) {
                     count = integer;
                  } else {
                     count = 1;
                  }
                  if (count == 0) {
                     accumulator = element;
                  } else {
                     accumulator = count + 1;
                  }
               }
               return accumulator;
            }
         case 6:
            {
               l0_2 found = (l0_2) accumulator;
               g_2 element = (g_2) elementArg;
               // Keeps the first l0_2 element seen. Once found is set, later elements are ignored.
               if (found == null) {
                  if (element instanceof l0_2) {
                     found = (l0_2) element;
                  } else {
                     found = null;
                  }
               }
               return found;
            }
         default:
            {
               x_2 state = (x_2) accumulator;
               g_2 element = (g_2) elementArg;
               return state;
            }
      }
   }
}
