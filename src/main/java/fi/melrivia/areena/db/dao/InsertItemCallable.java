/*
 * Inserts one LastPlayedItem through insertAdapter.g inside a Room transaction and returns
 * VoidResult.INSTANCE. Because endTransaction runs in finally and setTransactionSuccessful only
 * follows a completed insert, a failing insert is rolled back and its exception propagates.
 */
package fi.melrivia.areena.db.dao;

import androidx.room.RoomDatabase;

import common.VoidResult;
import app.media.LastPlayedItem;

import java.util.concurrent.Callable;

public final class InsertItemCallable implements Callable {
   public final LastPlayedItemDaoImpl dao;
   public final LastPlayedItem item;

   public InsertItemCallable(LastPlayedItemDaoImpl dao, LastPlayedItem item) {
      this.dao = dao;
      this.item = item;
   }

   @Override
   public final Object call() {
      LastPlayedItemDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();
      try {
         dao.insertAdapter.g(this.item);
         database.setTransactionSuccessful();
         return VoidResult.INSTANCE;
      } finally {
         database.endTransaction();
      }
   }
}
