/*
 * Builds and opens the SQLite database behind PinchDatabase, with six tables for beacon events,
 * location events, aggregated locations, their access times, SDK exceptions and failed custom
 * event uploads. createOpenHelper wires a RoomOpenHelper delegate into the platform helper
 * factory. That delegate creates, drops, opens and validates the schema at version 40, and calls
 * any registered callbacks. createInvalidationTracker names the same six tables so that observers
 * hear about writes to them. The DAO getters lazily build one implementation each, bound to this
 * database, and clearAllTables empties every table and then compacts the file.
 */
package com.wellaza.pinch.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wellaza.pinch.core.db.b.AggregatedLocationAccessDao;
import com.wellaza.pinch.core.db.b.AggregatedLocationAccessDaoImpl;
import com.wellaza.pinch.core.db.b.AggregatedLocationDao;
import com.wellaza.pinch.core.db.b.AggregatedLocationDaoImpl;
import com.wellaza.pinch.core.db.b.BeaconDao;
import com.wellaza.pinch.core.db.b.BeaconEventDaoImpl;
import com.wellaza.pinch.core.db.b.EventDao;
import com.wellaza.pinch.core.db.b.LocationDao;
import com.wellaza.pinch.core.db.b.LocationEventDaoImpl;
import com.wellaza.pinch.core.db.b.SDKExceptionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete PinchDatabase whose table names must agree across creation, dropping, validation,
 * invalidation tracking and clearing; a table added to one place without the others will fail
 * validation or go unobserved.
 */
@SuppressWarnings("unchecked")
public final class PinchDatabase_Impl extends PinchDatabase {
  /**
   * Each DAO field is volatile so the double-checked getters below can read it without a lock and
   * still see a fully built instance published by another thread.
   */
  private volatile BeaconDao _beaconEventDao;

  private volatile LocationDao _locationDao;

  private volatile AggregatedLocationDao _aggregatedLocationDao;

  private volatile AggregatedLocationAccessDao _aggregatedLocationAccessDao;

  /**
   * Holds the instance returned by eventDao(), which is built as an SDKExceptionDaoImpl.
   */
  private volatile EventDao _sdkExceptionDao;

  /**
   * Builds the open helper once per database instance; the schema work in the delegate runs later,
   * when the helper first opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 40, is the schema version RoomOpenHelper compares with the on-disk
    // version to choose between create, migrate or destructive rebuild; the two strings after the
    // delegate are the identity hashes it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(40) {
      // Runs only for a fresh database file; the IF NOT EXISTS clauses keep a repeated run from
      // failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every loc_ column is nullable, so a beacon row can be stored with no attached location
        // while its own fields, apart from telemetry and calibratedPower, are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider` TEXT NOT NULL, `telemetry` TEXT, `uuid` TEXT NOT NULL, `major` INTEGER NOT NULL, `minor` INTEGER NOT NULL, `macAddress` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `calibratedPower` INTEGER, `loc_id` INTEGER, `loc_provider` TEXT, `loc_latitude` REAL, `loc_longitude` REAL, `loc_hacc` REAL, `loc_vacc` REAL, `loc_timestamp` INTEGER, `loc_permission` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `hacc` REAL NOT NULL, `vacc` REAL, `timestamp` INTEGER NOT NULL, `permission` INTEGER NOT NULL)");
        // The key is the pair (geohash, locationId), so one geohash can hold many location ids,
        // but each pair appears once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AggregatedLocation` (`geohash` TEXT NOT NULL, `locationId` TEXT NOT NULL, `encodedPolyline` TEXT, PRIMARY KEY(`geohash`, `locationId`))");
        // geohash alone is the key, so this table keeps at most one timestamp per geohash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AggregatedLocationAccess` (`geohash` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`geohash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SDKException` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT, `cause` TEXT, `message` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FailedCustomEventUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonString` TEXT, `httpMethod` TEXT NOT NULL, `eventType` INTEGER NOT NULL)");
        // room_master_table stores a single row with id 42 holding the identity hash, which must
        // equal the first hash passed to RoomOpenHelper or opening the database will report a
        // schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a359287358099c3204904fd8d55383cd')");
      }

      // Used for destructive migration: all six tables are dropped so they can be recreated, and
      // callbacks are told afterwards so they can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BeaconEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `AggregatedLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `AggregatedLocationAccess`");
        _db.execSQL("DROP TABLE IF EXISTS `SDKException`");
        _db.execSQL("DROP TABLE IF EXISTS `FailedCustomEventUpload`");
        // mCallbacks may be null when no callbacks were registered, so each loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist when this runs, so callbacks can write initial rows here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after create or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before callbacks run, so a
        // callback that queries or observes sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers before migrations run so migrations that alter tables are not
      // blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // on disk; the first mismatch ends the check with a message showing both shapes, and later
      // tables are not examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 18 matches the 18 columns declared below.
        final HashMap<String, TableInfo.Column> _columnsBeaconEvent = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are name, type affinity, not-null flag, primary key position (0 means
        // not in the key) and default value; a change to the CREATE statement above must be
        // mirrored here.
        _columnsBeaconEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("telemetry", new TableInfo.Column("telemetry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("major", new TableInfo.Column("major", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("minor", new TableInfo.Column("minor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("calibratedPower", new TableInfo.Column("calibratedPower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_id", new TableInfo.Column("loc_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_provider", new TableInfo.Column("loc_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_latitude", new TableInfo.Column("loc_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_longitude", new TableInfo.Column("loc_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_hacc", new TableInfo.Column("loc_hacc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_vacc", new TableInfo.Column("loc_vacc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_timestamp", new TableInfo.Column("loc_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconEvent.put("loc_permission", new TableInfo.Column("loc_permission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconEvent = new TableInfo("BeaconEvent", _columnsBeaconEvent, _foreignKeysBeaconEvent, _indicesBeaconEvent);
        // Reads the table as it actually exists in the file, so a missing table or a column with a
        // different type or nullability makes equals fail.
        final TableInfo _existingBeaconEvent = TableInfo.read(_db, "BeaconEvent");
        // Foreign keys and indices are part of the comparison too; both expected sets are empty,
        // so any index added on disk would also count as a mismatch.
        if (!_infoBeaconEvent.equals(_existingBeaconEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconEvent(com.wellaza.pinch.core.model.BeaconEvent).\n"
                  + " Expected:\n" + _infoBeaconEvent + "\n"
                  + " Found:\n" + _existingBeaconEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("hacc", new TableInfo.Column("hacc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("vacc", new TableInfo.Column("vacc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationEvent.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationEvent = new TableInfo("LocationEvent", _columnsLocationEvent, _foreignKeysLocationEvent, _indicesLocationEvent);
        final TableInfo _existingLocationEvent = TableInfo.read(_db, "LocationEvent");
        if (!_infoLocationEvent.equals(_existingLocationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationEvent(com.wellaza.pinch.core.model.LocationEvent).\n"
                  + " Expected:\n" + _infoLocationEvent + "\n"
                  + " Found:\n" + _existingLocationEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsAggregatedLocation = new HashMap<String, TableInfo.Column>(3);
        _columnsAggregatedLocation.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 encode the composite key order, so swapping them here or in the CREATE
        // statement breaks validation.
        _columnsAggregatedLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatedLocation.put("encodedPolyline", new TableInfo.Column("encodedPolyline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAggregatedLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAggregatedLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAggregatedLocation = new TableInfo("AggregatedLocation", _columnsAggregatedLocation, _foreignKeysAggregatedLocation, _indicesAggregatedLocation);
        final TableInfo _existingAggregatedLocation = TableInfo.read(_db, "AggregatedLocation");
        if (!_infoAggregatedLocation.equals(_existingAggregatedLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "AggregatedLocation(com.wellaza.pinch.core.model.AggregatedLocation).\n"
                  + " Expected:\n" + _infoAggregatedLocation + "\n"
                  + " Found:\n" + _existingAggregatedLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsAggregatedLocationAccess = new HashMap<String, TableInfo.Column>(2);
        _columnsAggregatedLocationAccess.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatedLocationAccess.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAggregatedLocationAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAggregatedLocationAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAggregatedLocationAccess = new TableInfo("AggregatedLocationAccess", _columnsAggregatedLocationAccess, _foreignKeysAggregatedLocationAccess, _indicesAggregatedLocationAccess);
        final TableInfo _existingAggregatedLocationAccess = TableInfo.read(_db, "AggregatedLocationAccess");
        if (!_infoAggregatedLocationAccess.equals(_existingAggregatedLocationAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "AggregatedLocationAccess(com.wellaza.pinch.core.model.AggregatedLocationAccess).\n"
                  + " Expected:\n" + _infoAggregatedLocationAccess + "\n"
                  + " Found:\n" + _existingAggregatedLocationAccess);
        }
        // The column named from is a reserved SQL word, which is why every statement here quotes
        // names in backticks.
        final HashMap<String, TableInfo.Column> _columnsSdkException = new HashMap<String, TableInfo.Column>(5);
        _columnsSdkException.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkException.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkException.put("cause", new TableInfo.Column("cause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkException.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkException.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkException = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkException = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkException = new TableInfo("SDKException", _columnsSdkException, _foreignKeysSdkException, _indicesSdkException);
        final TableInfo _existingSdkException = TableInfo.read(_db, "SDKException");
        if (!_infoSdkException.equals(_existingSdkException)) {
          return new RoomOpenHelper.ValidationResult(false, "SDKException(com.wellaza.pinch.core.model.SDKException).\n"
                  + " Expected:\n" + _infoSdkException + "\n"
                  + " Found:\n" + _existingSdkException);
        }
        // FailedCustomEventUpload is checked last, so it is only reached once the five earlier
        // tables have matched.
        final HashMap<String, TableInfo.Column> _columnsFailedCustomEventUpload = new HashMap<String, TableInfo.Column>(4);
        _columnsFailedCustomEventUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedCustomEventUpload.put("jsonString", new TableInfo.Column("jsonString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedCustomEventUpload.put("httpMethod", new TableInfo.Column("httpMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedCustomEventUpload.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFailedCustomEventUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFailedCustomEventUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFailedCustomEventUpload = new TableInfo("FailedCustomEventUpload", _columnsFailedCustomEventUpload, _foreignKeysFailedCustomEventUpload, _indicesFailedCustomEventUpload);
        final TableInfo _existingFailedCustomEventUpload = TableInfo.read(_db, "FailedCustomEventUpload");
        if (!_infoFailedCustomEventUpload.equals(_existingFailedCustomEventUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "FailedCustomEventUpload(com.wellaza.pinch.core.model.FailedCustomEventUpload).\n"
                  + " Expected:\n" + _infoFailedCustomEventUpload + "\n"
                  + " Found:\n" + _existingFailedCustomEventUpload);
        }
        // Reached only when all six tables match; a true result lets the open or migration finish.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a359287358099c3204904fd8d55383cd", "995fb5dac2692eecf1b40e7b9cae7f93");
    // The helper is named from the configuration and given the callback above, which receives the
    // create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite backend can be swapped without
    // changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables or views are used, so both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six table names listed here are the only ones whose changes can trigger observers; they
    // match the tables created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BeaconEvent","LocationEvent","AggregatedLocation","AggregatedLocationAccess","SDKException","FailedCustomEventUpload");
  }

  /**
   * Empties all six tables in one transaction, so either every delete commits or none does.
   */
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class so Room's invalidation handling is tied to it.
      super.beginTransaction();
      // DELETE keeps AUTOINCREMENT counters in sqlite_sequence, so new rows continue numbering
      // after the highest id ever used rather than restarting at 1.
      _db.execSQL("DELETE FROM `BeaconEvent`");
      _db.execSQL("DELETE FROM `LocationEvent`");
      _db.execSQL("DELETE FROM `AggregatedLocation`");
      _db.execSQL("DELETE FROM `AggregatedLocationAccess`");
      _db.execSQL("DELETE FROM `SDKException`");
      _db.execSQL("DELETE FROM `FailedCustomEventUpload`");
      // Without this mark, endTransaction rolls back all six deletes.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file before VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when a caller already holds an outer
      // transaction the file is left unvacuumed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the locked
   * re-check stops two threads from each building a DAO.
   */
  @Override
  public BeaconDao beaconDao() {
    if (_beaconEventDao != null) {
      return _beaconEventDao;
    } else {
      // Locks on the database object itself, so this getter and the four others take turns only
      // during first creation.
      synchronized(this) {
        if(_beaconEventDao == null) {
          _beaconEventDao = new BeaconEventDaoImpl(this);
        }
        return _beaconEventDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationEventDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public AggregatedLocationDao aggregatedLocationDao() {
    if (_aggregatedLocationDao != null) {
      return _aggregatedLocationDao;
    } else {
      synchronized(this) {
        if(_aggregatedLocationDao == null) {
          _aggregatedLocationDao = new AggregatedLocationDaoImpl(this);
        }
        return _aggregatedLocationDao;
      }
    }
  }

  @Override
  public AggregatedLocationAccessDao aggregatedLocationAccessDao() {
    if (_aggregatedLocationAccessDao != null) {
      return _aggregatedLocationAccessDao;
    } else {
      synchronized(this) {
        if(_aggregatedLocationAccessDao == null) {
          _aggregatedLocationAccessDao = new AggregatedLocationAccessDaoImpl(this);
        }
        return _aggregatedLocationAccessDao;
      }
    }
  }

  /**
   * Follows the same lazy pattern but builds an SDKExceptionDaoImpl and stores it in
   * _sdkExceptionDao.
   */
  @Override
  public EventDao eventDao() {
    if (_sdkExceptionDao != null) {
      return _sdkExceptionDao;
    } else {
      synchronized(this) {
        if(_sdkExceptionDao == null) {
          _sdkExceptionDao = new SDKExceptionDaoImpl(this);
        }
        return _sdkExceptionDao;
      }
    }
  }
}
