package fun.harshit.keelvault.broker;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Two-argument function, selected by {@code which}; most cases fold over context elements.
 */
public final class BrokerResultMapper implements Function2 {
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
            // This case is not a fold: it takes a String and a Long. It is RequestBroker.approve's
            // default onUsed, which does nothing.
            return kotlin.Unit.INSTANCE;
         case 1:
            {
               Boolean flag = (Boolean) accumulator;
               flag.booleanValue();
               Element element = (Element) elementArg;
               return flag;
            }
         case 2:
            // Cases 2 and 3 both combine the accumulator with the element through plus.
            return ((CoroutineContext) accumulator).plus((Element) elementArg);
         case 3:
            return ((CoroutineContext) accumulator).plus((Element) elementArg);
         case 4:
            {
               int count = (Integer) accumulator;
               Element element = (Element) elementArg;
               // Counts every element: starting from 0, three elements give 3.
               return count + 1;
            }
         case 5:
            {
               Element element = (Element) elementArg;
               // Only ThreadContextElement elements change the result. A non-Integer accumulator counts as 1 and
               // becomes 2. An Integer 0 is replaced by the element itself, and any other count n
               // becomes n + 1.
               if (element instanceof ThreadContextElement) {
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
               ThreadContextElement found = (ThreadContextElement) accumulator;
               Element element = (Element) elementArg;
               // Keeps the first ThreadContextElement element seen. Once found is set, later elements are ignored.
               if (found == null) {
                  if (element instanceof ThreadContextElement) {
                     found = (ThreadContextElement) element;
                  } else {
                     found = null;
                  }
               }
               return found;
            }
         default:
            {
               Object state = accumulator;
               Element element = (Element) elementArg;
               return state;
            }
      }
   }
}
