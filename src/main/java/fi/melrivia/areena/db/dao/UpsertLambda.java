/*
 * Adapts a dao and item pair to a one-argument function: invoke casts its argument to a
 * Continuation, throws NullPointerException if the dao is null, and calls
 * LastPlayedItemDao.DefaultImpls.upsert with the dao, the item and that continuation.
 */
package fi.melrivia.areena.db.dao;

import functions.UnaryFunction;
import kotlin.coroutines.Continuation;
import app.media.LastPlayedItem;

public final class UpsertLambda implements UnaryFunction {
   public final LastPlayedItemDaoImpl dao;
   public final LastPlayedItem item;

   public UpsertLambda(LastPlayedItemDaoImpl dao, LastPlayedItem item) {
      this.dao = dao;
      this.item = item;
   }

   @Override
   public final Object invoke(Object continuation) {
      Continuation completion = (Continuation) continuation;
      LastPlayedItemDaoImpl dao = this.dao;
      dao.getClass();
      return LastPlayedItemDao.DefaultImpls.upsert(dao, item, completion);
   }
}
