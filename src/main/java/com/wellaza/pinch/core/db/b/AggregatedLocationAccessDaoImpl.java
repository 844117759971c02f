/*
 * Implements the empty AggregatedLocationAccessDao interface and only holds the database it was
 * built with.
 */
package com.wellaza.pinch.core.db.b;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AggregatedLocationAccessDaoImpl implements AggregatedLocationAccessDao {
  private final RoomDatabase __db;

  public AggregatedLocationAccessDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
