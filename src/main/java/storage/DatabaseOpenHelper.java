/*
 * Opens the app's SQLite file at version 1 and builds a new database by running onUpgrade from
 * version 0, so creation and upgrades share one path.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database file. A new database is filled by the subclass's onUpgrade, which
 * runs the bundled upgrade script.
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;

	public DatabaseOpenHelper(Context context) {
		super(context, "dva2005.db", null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		onUpgrade(db, 0, VERSION);
	}
}
