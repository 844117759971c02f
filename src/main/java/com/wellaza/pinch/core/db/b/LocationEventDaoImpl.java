/*
 * Implements LocationDao over the LocationEvent table with Room's adapters, which are built once
 * in the constructor. Each write runs in its own transaction, so a batch delete removes all listed
 * rows or, if it throws, none. ApiClient.upload reads a batch with getLocationEvents and deletes
 * that same list after its POST succeeds.
 */
package com.wellaza.pinch.core.db.b;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.wellaza.pinch.core.model.LocationEvent;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationEventDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEvent> __insertionAdapterOfLocationEvent;

  private final EntityDeletionOrUpdateAdapter<LocationEvent> __deletionAdapterOfLocationEvent;

  public LocationEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEvent = new EntityInsertionAdapter<LocationEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new id; a nonzero id is used as
        // given, and OR ABORT fails on a duplicate. The passed object keeps id 0, since insert
        // returns nothing.
        return "INSERT OR ABORT INTO `LocationEvent` (`id`,`provider`,`latitude`,`longitude`,`hacc`,`vacc`,`timestamp`,`permission`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEvent value) {
        stmt.bindLong(1, value.getId());
        // There is no null branch, so provider must be non-null when inserted.
        stmt.bindString(2, value.getProvider());
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        stmt.bindDouble(5, value.getHacc());
        // vacc is the only nullable column, and null is stored as NULL.
        if (value.getVacc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getVacc());
        }
        stmt.bindLong(7, value.getTimestamp());
        stmt.bindLong(8, value.getPermission());
      }
    };
    this.__deletionAdapterOfLocationEvent = new EntityDeletionOrUpdateAdapter<LocationEvent>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so an id with no row, such as 0, deletes nothing.
        return "DELETE FROM `LocationEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final LocationEvent locationEvent) {
    // Throws inside a suspending transaction. The call blocks on disk work, so it belongs off the
    // main thread, as ApiClient's executor provides.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEvent.insert(locationEvent);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from the insert rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<LocationEvent> locationEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationEvent.handleMultiple(locationEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationEvent> getLocationEvents(final int limit) {
    // Oldest ids come first. A limit of 0 returns an empty list, and a negative one means no limit
    // in SQLite.
    final String _sql = "SELECT * FROM LocationEvent ORDER BY id LIMIT ?";
    // Takes a pooled query object for one argument; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing one
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfHacc = CursorUtil.getColumnIndexOrThrow(_cursor, "hacc");
      final int _cursorIndexOfVacc = CursorUtil.getColumnIndexOrThrow(_cursor, "vacc");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final List<LocationEvent> _result = new ArrayList<LocationEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEvent _item;
        final Float _tmpVacc;
        // isNull keeps SQL NULL as a null Float instead of a number.
        if (_cursor.isNull(_cursorIndexOfVacc)) {
          _tmpVacc = null;
        } else {
          _tmpVacc = _cursor.getFloat(_cursorIndexOfVacc);
        }
        _item = new LocationEvent(_cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getFloat(_cursorIndexOfHacc), _tmpVacc, _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getInt(_cursorIndexOfPermission));
        // id and provider are not constructor arguments, so they are set afterwards.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProvider(_cursor.getString(_cursorIndexOfProvider));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
