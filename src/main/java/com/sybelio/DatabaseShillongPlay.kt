/*
 * Keeps played entries in a local SQLite table and reads them back as PlayData objects. A caller
 * constructs the helper, then inserts rows, lists them in id order, or deletes one row by id or
 * all rows. The first open creates the table from DATABASE_CREATE, and a raised version number
 * rebuilds it empty.
 */
package com.sybelio

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseShillongPlay(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DATABASE_CREATE)
    }

    /**
     * Dropping and recreating the table discards every stored play whenever DATABASE_VERSION is
     * raised above the version on disk.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    /**
     * No id is supplied, so SQLite assigns the INTEGER PRIMARY KEY itself, usually one above the
     * largest existing id.
     */
    fun insertPlay(date: String, number: String, housing: String, ending: String, points: String) {
        val values = ContentValues()
        values.put(KEY_DATE, date)
        values.put(KEY_NUMBER, number)
        values.put(KEY_HOUSING, housing)
        values.put(KEY_ENDING, ending)
        values.put(KEY_POINTS, points)
        writableDatabase.insert(TABLE_NAME, null, values)
    }

    fun getAllPlays(): List<PlayData> {
        val list = ArrayList<PlayData>()
        // Sorting by id returns plays in ascending id order. The use block closes the cursor even
        // if a column lookup throws. getString on the integer id yields its decimal text, so 7
        // becomes "7".
        readableDatabase.query(TABLE_NAME, null, null, null, null, null, KEY_IDPUSH).use { cursor ->
            while (cursor.moveToNext()) {
                val playData = PlayData()
                playData.id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDPUSH))
                playData.number = cursor.getString(cursor.getColumnIndexOrThrow(KEY_NUMBER))
                playData.housing = cursor.getString(cursor.getColumnIndexOrThrow(KEY_HOUSING))
                playData.ending = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ENDING))
                playData.points = cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS))
                list.add(playData)
            }
        }
        return list
    }

    /**
     * The id is bound as a parameter, so "7" matches the row with id 7. An unknown id deletes
     * nothing.
     */
    fun deletePlay(id: String) {
        writableDatabase.delete(TABLE_NAME, "$KEY_IDPUSH = ?", arrayOf(id))
    }

    fun deleteAllPlays() {
        writableDatabase.delete(TABLE_NAME, null, null)
    }

    companion object {
        /**
         * The file name is built from Config's DB_NAME with a fixed suffix, so a different DB_NAME
         * opens a separate database.
         */
        private val DATABASE_NAME = Config().DB_NAME + "_db_play"
        private const val DATABASE_VERSION = 1
        private const val TABLE_NAME = "shillong_game"
        private const val KEY_IDPUSH = "id"
        private const val KEY_DATE = "push_date"
        private const val KEY_NUMBER = "push_number"
        private const val KEY_HOUSING = "push_housing"
        private const val KEY_ENDING = "push_ending"
        private const val KEY_POINTS = "push_points"
        private const val DATABASE_CREATE =
            ("CREATE TABLE " + TABLE_NAME + " (" + KEY_IDPUSH
                    + " INTEGER PRIMARY KEY," + KEY_DATE + " TEXT," + KEY_NUMBER + " TEXT," + KEY_HOUSING + " TEXT," + KEY_ENDING + " TEXT,"
                    + KEY_POINTS + " TEXT)")
    }
}
