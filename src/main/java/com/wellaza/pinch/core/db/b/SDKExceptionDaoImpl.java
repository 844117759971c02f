/*
 * Implements EventDao over two tables: SDKException, written by insert(SdkException), and
 * FailedCustomEventUpload, the queue that ApiClient fills, reads oldest first and empties after
 * each 2xx upload. Each insert and delete runs in its own transaction, which is rolled back if the
 * adapter throws. The three adapters are built once in the constructor.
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
import com.wellaza.pinch.core.model.FailedCustomEventUpload;
import com.wellaza.pinch.core.model.SdkException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SDKExceptionDaoImpl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SdkException> __insertionAdapterOfSdkException;

  private final EntityInsertionAdapter<FailedCustomEventUpload> __insertionAdapterOfFailedCustomEventUpload;

  private final EntityDeletionOrUpdateAdapter<FailedCustomEventUpload> __deletionAdapterOfFailedCustomEventUpload;

  public SDKExceptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSdkException = new EntityInsertionAdapter<SdkException>(__db) {
      @Override
      public String createQuery() {
        // Property and column names differ: source fills `from`, extra fills `cause` and
        // description fills `message`, by binding indexes 2, 3 and 4. Back quotes let `from`, an
        // SQL keyword, serve as a column name.
        return "INSERT OR ABORT INTO `SDKException` (`id`,`from`,`cause`,`message`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SdkException value) {
        stmt.bindLong(1, value.getId());
        // Each text column takes NULL for a null property; id and timestamp always have values.
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtra());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfFailedCustomEventUpload = new EntityInsertionAdapter<FailedCustomEventUpload>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL so that SQLite assigns the id. The passed object keeps 0, so
        // rows to delete must come from getFailedCustomEventUploads, whose objects carry their
        // ids.
        return "INSERT OR ABORT INTO `FailedCustomEventUpload` (`id`,`jsonString`,`httpMethod`,`eventType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FailedCustomEventUpload value) {
        stmt.bindLong(1, value.getId());
        // A null body is stored as NULL. upload then passes null to request, which sends no body.
        if (value.getJsonString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJsonString());
        }
        // There is no null branch, as httpMethod is non-null.
        stmt.bindString(3, value.getHttpMethod());
        stmt.bindLong(4, value.getEventType());
      }
    };
    this.__deletionAdapterOfFailedCustomEventUpload = new EntityDeletionOrUpdateAdapter<FailedCustomEventUpload>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so a newly built object with id 0 deletes nothing.
        return "DELETE FROM `FailedCustomEventUpload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FailedCustomEventUpload value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final SdkException sdkException) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSdkException.insert(sdkException);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Called by ApiClient.store before each upload attempt, on its executor thread.
  @Override
  public void insert(final FailedCustomEventUpload failedCustomEventUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFailedCustomEventUpload.insert(failedCustomEventUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FailedCustomEventUpload failedCustomEventUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one row by id; a missing row is not an error.
      __deletionAdapterOfFailedCustomEventUpload.handle(failedCustomEventUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FailedCustomEventUpload> getFailedCustomEventUploads(final int limit) {
    // Oldest id comes first. ApiClient passes the configured maxEvents, so at most that many rows
    // return per pass.
    final String _sql = "SELECT * FROM FailedCustomEventUpload ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonString");
      final int _cursorIndexOfHttpMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "httpMethod");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final List<FailedCustomEventUpload> _result = new ArrayList<FailedCustomEventUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FailedCustomEventUpload _item;
        final String _tmpJsonString;
        // A NULL jsonString reads back as null, not as an empty string.
        if (_cursor.isNull(_cursorIndexOfJsonString)) {
          _tmpJsonString = null;
        } else {
          _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        }
        final String _tmpHttpMethod = _cursor.getString(_cursorIndexOfHttpMethod);
        final int _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item = new FailedCustomEventUpload(_tmpJsonString, _tmpHttpMethod, _tmpEventType);
        // id is set after construction, and delete depends on it matching the row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
