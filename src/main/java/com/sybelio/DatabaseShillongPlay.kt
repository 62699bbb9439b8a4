package com.sybelio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseShillongPlay(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DATABASE_CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    companion object {
        private val DATABASE_NAME = Config().getDB_NAME() + "_db_play"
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
