package com.velritor.fp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velritor.fp.data.SearchData;

import java.sql.SQLException;

/**
 * The app's local database; it holds the search history (SearchData).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "fp.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The one helper of the process, opened on the application context at first use.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SearchData.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, SearchData.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The DAO of a table class, e.g. Dao&lt;SearchData, Long&gt; for SearchData.class.
     */
    public synchronized <D extends Dao<T, ?>, T> D getDaoByClass(Class<T> clazz)
            throws SQLException {
        return getDao(clazz);
    }

    /**
     * Deletes every stored search.
     */
    public void clearSearch() {
        try {
            TableUtils.clearTable(getConnectionSource(), SearchData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the database; the next getHelper opens a new helper.
     */
    @Override
    public void close() {
        super.close();
        synchronized (DatabaseHelper.class) {
            instance = null;
        }
    }
}
