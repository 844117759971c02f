/*
 * Implements the empty AggregatedLocationDao interface and only holds the database it was built
 * with.
 */
package com.wellaza.pinch.core.db.b;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AggregatedLocationDaoImpl implements AggregatedLocationDao {
  private final RoomDatabase __db;

  public AggregatedLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
