/*
 * Runs one update of a LastPlayedItem inside a Room transaction and returns the int result of
 * updateAdapter.f as an Integer. endTransaction in finally commits only when
 * setTransactionSuccessful was reached, so an update that throws is rolled back.
 */
package fi.melrivia.areena.db.dao;

import androidx.room.RoomDatabase;

import app.media.LastPlayedItem;

import java.util.concurrent.Callable;

public final class CountItemCallable implements Callable {
   public final LastPlayedItemDaoImpl dao;
   public final LastPlayedItem item;

   public CountItemCallable(LastPlayedItemDaoImpl dao, LastPlayedItem item) {
      this.dao = dao;
      this.item = item;
   }

   @Override
   public final Object call() {
      LastPlayedItemDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();
      try {
         int count = dao.updateAdapter.f(this.item) + 0;
         database.setTransactionSuccessful();
         return count;
      } finally {
         database.endTransaction();
      }
   }
}
