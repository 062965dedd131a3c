/*
 * Singleton OrmLite SQLite helper for the TOTO and 4D result and favourite tables. init must run
 * before get returns anything. Each DAO getter creates its DAO on first use and caches it until
 * close clears it. On a version change the result tables are dropped and recreated, which discards
 * stored results, while favourite tables are kept. Upgrades from below version 15 also copy old
 * TOTO favourites into the new table and drop the old one.
 */
package com.evtaren.app.sglottery.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evtaren.app.sglottery.fourd.FourDFav;
import com.evtaren.app.sglottery.fourd.FourDResult;
import com.evtaren.app.sglottery.toto.TotoFav;
import com.evtaren.app.sglottery.toto.TotoFavOld;
import com.evtaren.app.sglottery.toto.TotoResult;

import java.sql.SQLException;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    /**
     * Null until init, and get returns it as-is.
     */
    public static DatabaseHelper instance;
    public Dao<TotoResult, Integer> totoResultDao;
    public Dao<FourDResult, Integer> fourDResultDao;
    public Dao<TotoFav, String> totoFavDao;
    public Dao<FourDFav, String> fourDFavDao;

    public static DatabaseHelper get() {
        return instance;
    }

    public static void init(Context context) {
        // Raising 16 triggers onUpgrade on existing installs, which wipes both result tables.
        instance = new DatabaseHelper(context, "sglottery.db", null, 16);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                          int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * Converts each old favourite with TotoFav.from and creates it only when its id is absent, so
     * a rerun adds no duplicates. The old table is then dropped. A SQLException is logged and
     * swallowed, so the upgrade continues. If it fails before the drop, the old table remains.
     */
    public final void migrateTotoFav() {
        try {
            Log.i(TAG, "migrateTotoFav: 1111");
            Dao<TotoFavOld, String> oldDao = getDao(TotoFavOld.class);
            Log.i(TAG, "migrateTotoFav: 222");
            List<TotoFavOld> totoFavList = oldDao.queryForAll();
            Log.i(TAG, "migrateTotoFav: 333, oldFavs: " + totoFavList);
            Dao<TotoFav, String> newDao = getTotoFavDao();
            Log.i(TAG, "migrateTotoFav: 444");

            for (TotoFavOld old : totoFavList) {
                TotoFav totoFav = TotoFav.from(old);
                if (!newDao.idExists(totoFav.getId()))
                    newDao.create(totoFav);
            }

            Log.i(TAG, "migrateTotoFav: 555 new favs: " + newDao.queryForAll());

            // true makes the drop ignore errors, e.g. when the table is already gone.
            TableUtils.dropTable(getConnectionSource(), TotoFavOld.class,true);
        } catch (SQLException e) {
            Log.e(TAG, "migrateTotoFav: ", e);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            Log.i(TAG, "onCreate");
            TableUtils.createTable(connectionSource, TotoResult.class);
            TableUtils.createTable(connectionSource, FourDResult.class);
            // Favourites use createTableIfNotExists because onUpgrade calls onCreate while those
            // tables still exist. Plain createTable suits the result tables, since onUpgrade drops
            // them first.
            TableUtils.createTableIfNotExists(connectionSource, TotoFav.class);
            TableUtils.createTableIfNotExists(connectionSource, FourDFav.class);
        } catch (SQLException e) {
            Log.e(TAG, "Can't create database", e);
            // Rethrown unchecked so opening fails rather than continuing on a partial schema.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource,
                          final int oldVersion, final int newVersion) {
        try {
            Log.i(TAG, "onUpgrade");
            TableUtils.dropTable(connectionSource, TotoResult.class, true);
            TableUtils.dropTable(connectionSource, FourDResult.class, true);
            // Runs before the migration so the TotoFav table exists for it.
            onCreate(database, connectionSource);

            // E.g. an upgrade from 12 to 16 migrates, while one from 15 to 16 does not.
            if (oldVersion < 15)
                migrateTotoFav();
        } catch (SQLException e) {
            Log.e(TAG, "Can't upgrade databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Errors from the superclass close are only logged. The cached DAOs are cleared either way, so
     * the getters fetch fresh ones after reopening.
     */
    @Override
    public void close() {
        try {
            super.close();
        } catch (final Exception e) {
            Log.w(TAG, "error", e);
        }
        totoResultDao = null;
        totoFavDao = null;
        fourDResultDao = null;
        fourDFavDao = null;
    }

    /**
     * Each getter caches the result of getDao on its first call and reuses it until close.
     */
    public Dao<FourDFav, String> getFourDFavDao() throws SQLException {
        if (fourDFavDao == null) {
            fourDFavDao = getDao(FourDFav.class);
        }
        return fourDFavDao;
    }

    public Dao<FourDResult, Integer> getFourDResultDao() throws SQLException {
        if (fourDResultDao == null) {
            fourDResultDao = getDao(FourDResult.class);
        }
        return fourDResultDao;
    }

    public Dao<TotoFav, String> getTotoFavDao() throws SQLException {
        if (totoFavDao == null) {
            totoFavDao = getDao(TotoFav.class);
        }
        return totoFavDao;
    }

    public Dao<TotoResult, Integer> getTotoResultDao() throws SQLException {
        if (totoResultDao == null) {
            totoResultDao = getDao(TotoResult.class);
        }
        return totoResultDao;
    }
}
