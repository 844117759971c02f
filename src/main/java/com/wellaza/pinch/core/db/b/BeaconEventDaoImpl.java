/*
 * Implements the empty BeaconDao and keeps only the database passed to its constructor.
 */
package com.wellaza.pinch.core.db.b;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconEventDaoImpl implements BeaconDao {
  private final RoomDatabase __db;

  public BeaconEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
