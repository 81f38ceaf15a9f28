/*
 * Runs the DAO's prepared query and maps only the first row of the cursor to a UserQueueEntity,
 * returning null when the result is empty and ignoring any further rows. Columns are resolved by
 * name before the row is read. Text columns map SQL NULL to null, integer flags map non-zero to
 * true, and the watched duration stays a nullable Integer. The cursor is closed in finally and the
 * query is released only at finalization, so call() may run repeatedly.
 */
package fi.melrivia.areena.db.dao;

import android.database.Cursor;

import androidx.activity.v_2;
import androidx.room.RoomSQLiteQuery;

import cursors.CursorColumns;
import fi.melrivia.areena.model.Image;
import app.media.UserQueueEntity;

import java.util.concurrent.Callable;

public final class ItemQueryCallable implements Callable {
   public final UserQueueDao_Impl dao;
   public final RoomSQLiteQuery query;

   public ItemQueryCallable(UserQueueDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      UserQueueDao_Impl dao = this.dao;
      Cursor cursor = v_2.c0(dao.database, query);
      UserQueueEntity entity;
      try {
         // Indexes are looked up before moveToFirst, so they are resolved even when the result has
         // no rows.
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
         // False for an empty result, which skips the mapping and leaves entity null as the return
         // value.
         boolean movedToFirst = cursor.moveToFirst();
         // Declared outside the row block so it stays null unless the first row has a non-NULL
         // watched duration; for example, a stored 90000 becomes Integer 90000, while NULL stays
         // null rather than 0.
         Integer userWatchedDurationMillis = null;
         entity = null;
         if (movedToFirst) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String imageValue = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
            // Throws NullPointerException if converters is null; v_2.m0 then converts the image
            // text, which may be null.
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
            // A stored 1 reads as true and 0 as false; any other non-zero value also reads as
            // true.
            boolean isLive = cursor.getInt(isLiveIndex) != 0;
            boolean isVideo = cursor.getInt(isVideoIndex) != 0;
            boolean isWebcast = cursor.getInt(isWebcastIndex) != 0;
            boolean isSimulcast = cursor.getInt(isSimulcastIndex) != 0;
            int duration = cursor.getInt(durationIndex);
            String onDemandEndDate = cursor.isNull(onDemandEndDateIndex) ? null : cursor.getString(onDemandEndDateIndex);
            String broadcastService = cursor.isNull(broadcastServiceIndex) ? null : cursor.getString(broadcastServiceIndex);
            int position = cursor.getInt(positionIndex);
            if (!cursor.isNull(watchedDurationIndex)) {
               userWatchedDurationMillis = cursor.getInt(watchedDurationIndex);
            }
            entity = new UserQueueEntity(id, image, title, secondaryTitle, description, seriesId, seriesTitle,
                    favoritableId, metas, pointerType, pointerUri, isLive, isVideo, isWebcast, isSimulcast, duration,
                    onDemandEndDate, broadcastService, position, userWatchedDurationMillis);
         }
      } finally {
         // Runs even if mapping throws, so the cursor is not left open and the exception reaches
         // the caller.
         cursor.close();
      }
      return entity;
   }

   @Override
   public final void finalize() {
      // Releasing here rather than in call() keeps the query usable for later calls.
      this.query.release();
   }
}
