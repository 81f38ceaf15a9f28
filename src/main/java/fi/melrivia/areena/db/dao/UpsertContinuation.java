/*
 * Holds the suspended state of LastPlayedItemDao.DefaultImpls.upsert between resumptions.
 * invokeSuspend stores the resumed value in result and re-enters upsert with a null dao and item,
 * so upsert has to take its saved values and resume point from this object's fields rather than
 * from its arguments.
 */
package fi.melrivia.areena.db.dao;

import coroutines.SuspendContinuation;
import coroutines.SuspendDebugInfo;

@SuspendDebugInfo(
   c = "fi.melrivia.areena.db.dao.LastPlayedItemDao$DefaultImpls",
   f = "LastPlayedItemDao.kt",
   l = {26, 27, 29, 30},
   m = "upsert"
)
public final class UpsertContinuation extends SuspendContinuation {
   Object L$0;
   Object L$1;
   int label;
   Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the state machine as being resumed
      this.label |= Integer.MIN_VALUE;
      return LastPlayedItemDao.DefaultImpls.upsert(null, null, this);
   }

   protected UpsertContinuation() {
      super(null);
   }
}
