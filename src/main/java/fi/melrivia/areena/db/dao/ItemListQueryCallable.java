/*
 * Runs the DAO's prepared query against its database and maps every row of the cursor to a
 * UserQueueEntity, returning them in cursor order as an ArrayList. Column positions are looked up
 * by name once, and each row is then read by position. Text columns become null when SQL NULL,
 * integer flags become booleans, and the watched-duration column stays a nullable Integer. The
 * cursor is closed in a finally block, and the query is released only when this callable is
 * finalized, so call() can be run more than once.
 */
package fi.melrivia.areena.db.dao;

import android.database.Cursor;

import androidx.activity.v_2;
import androidx.room.RoomSQLiteQuery;

import cursors.CursorColumns;
import fi.melrivia.areena.model.Image;
import app.media.UserQueueEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemListQueryCallable implements Callable {
   public final UserQueueDao_Impl dao;
   public final RoomSQLiteQuery query;

   public ItemListQueryCallable(UserQueueDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      UserQueueDao_Impl dao = this.dao;
      Cursor cursor = v_2.c0(dao.database, query);
      ArrayList<UserQueueEntity> list;
      try {
         // Resolving every index before the loop avoids a name lookup per row.
         int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
         int imageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "image");
         int titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "title");
         int secondaryTitleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "secondaryTitle");
         int descriptionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "description");
         int seriesIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "seriesId");
         int seriesTitleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "seriesTitle");
         int favoritableIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "favoritableId");
         int metasIndex = CursorColumns.getColumnIndexOrThrow(cursor, "metas");
         int pointerTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "pointerType");
         int pointerUriIndex = CursorColumns.getColumnIndexOrThrow(cursor, "pointerUri");
         int isLiveIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isLive");
         int isVideoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isVideo");
         int isWebcastIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isWebcast");
         int isSimulcastIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isSimulcast");
         int durationIndex = CursorColumns.getColumnIndexOrThrow(cursor, "duration");
         int onDemandEndDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "onDemandEndDate");
         int broadcastServiceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "broadcastService");
         int positionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "position");
         int watchedDurationIndex = CursorColumns.getColumnIndexOrThrow(cursor, "userWatchedDurationMillis");
         // Sized to the row count; an empty result never enters the loop and returns an empty
         // list.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String imageValue = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
            // Throws NullPointerException if the DAO has no converters instance; v_2.m0 then turns
            // the image text, which may be null, into an Image.
            dao.converters.getClass();
            Image image = v_2.m0(imageValue);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            String secondaryTitle = cursor.isNull(secondaryTitleIndex) ? null : cursor.getString(secondaryTitleIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
            String seriesTitle = cursor.isNull(seriesTitleIndex) ? null : cursor.getString(seriesTitleIndex);
            String favoritableId = cursor.isNull(favoritableIdIndex) ? null : cursor.getString(favoritableIdIndex);
            String metas = cursor.isNull(metasIndex) ? null : cursor.getString(metasIndex);
            String pointerType = cursor.isNull(pointerTypeIndex) ? null : cursor.getString(pointerTypeIndex);
            String pointerUri = cursor.isNull(pointerUriIndex) ? null : cursor.getString(pointerUriIndex);
            // Flags are stored as integers; any non-zero value, such as 1 or -1, reads as true,
            // and 0 reads as false.
            boolean isLive = cursor.getInt(isLiveIndex) != 0;
            boolean isVideo = cursor.getInt(isVideoIndex) != 0;
            boolean isWebcast = cursor.getInt(isWebcastIndex) != 0;
            boolean isSimulcast = cursor.getInt(isSimulcastIndex) != 0;
            int duration = cursor.getInt(durationIndex);
            String onDemandEndDate = cursor.isNull(onDemandEndDateIndex) ? null : cursor.getString(onDemandEndDateIndex);
            String broadcastService = cursor.isNull(broadcastServiceIndex) ? null : cursor.getString(broadcastServiceIndex);
            int position = cursor.getInt(positionIndex);
            // Boxed and left null when the column is NULL, so a missing watched duration stays
            // distinct from 0 milliseconds.
            Integer userWatchedDurationMillis = null;
            if (!cursor.isNull(watchedDurationIndex)) {
               userWatchedDurationMillis = cursor.getInt(watchedDurationIndex);
            }
            list.add(new UserQueueEntity(id, image, title, secondaryTitle, description, seriesId, seriesTitle,
                    favoritableId, metas, pointerType, pointerUri, isLive, isVideo, isWebcast, isSimulcast, duration,
                    onDemandEndDate, broadcastService, position, userWatchedDurationMillis));
         }
      } finally {
         // Closes the cursor even when a column lookup or row mapping throws, in which case the
         // exception propagates instead of a partial list.
         cursor.close();
      }
      return list;
   }

   @Override
   public final void finalize() {
      // Releases the query only at finalization, so repeated call() invocations keep reusing the
      // same query.
      this.query.release();
   }
}
