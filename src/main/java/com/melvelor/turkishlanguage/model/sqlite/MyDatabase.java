/*
 * Room database over seven entities that starts from a prefilled file. Before Room first opens it,
 * a copy from assets/database/ is written to the app's database directory if no file exists there
 * yet. getInstance is the entry point: it sets DB_LOCATION, runs checkDb and then builds the
 * shared instance, all under the class lock, so concurrent first calls build it once. Each
 * abstract accessor returns the DAO for one group of tables.
 */
package com.melvelor.turkishlanguage.model.sqlite;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDao;
import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.EssentialDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.EssentialsDao;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDao;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.PhraseDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.PhrasesDao;
import com.melvelor.turkishlanguage.model.entity.EssentialCategories;
import com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;
import com.melvelor.turkishlanguage.model.entity.Essentials;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;
import com.melvelor.turkishlanguage.model.entity.Phrases;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Database(entities = {EssentialCategories.class, Essentials.class, Phrases.class, EssentialCategoriesDictionary.class, PhraseCategoriesDictionary.class, EssentialDictionary.class, PhraseDictionary.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    // Created on the first getInstance call and reused afterwards.
    private static MyDatabase instance;
    private static final String DB_NAME = "englishnew.db";
    // Replaced on the first getInstance call with the directory from getDatabasePath, so dbExists
    // and checkDb must run after that assignment.
    private static String DB_LOCATION = "/data/data/com.melvelor.turkishlanguage/databases/";
    private static final String TAG = MyDatabase.class.getSimpleName();

    public synchronized static MyDatabase getInstance(Context context) {
        if (instance == null) {
            // getParent gives the directory without a trailing slash, so one is added to make
            // DB_LOCATION + DB_NAME a full path.
            DB_LOCATION = context.getDatabasePath(DB_NAME).getParent() + "/";
            // Runs before the builder so that the file Room later opens is the copied one.
            checkDb(context);
            // fallbackToDestructiveMigration lets Room drop and recreate the tables, losing the
            // copied data, when the version changes with no registered path; addMigrations() with
            // no arguments registers none.
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .addMigrations().build();
        }

        return instance;
    }

    private static boolean dbExists() {
        try {
            String destPath = DB_LOCATION + DB_NAME;
            File dbFile = new File(destPath);
            // Checks only that the file is present, not its size or content.
            return dbFile.exists();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            return false;
        }

    }

    // The caller closes both streams
    private static void copyDb(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);

        }
        // Pushes any buffered bytes out before the caller closes the stream.
        outputStream.flush();

        Log.e(TAG, "copyDb: ");
    }

    // Copies the bundled database from the assets on first run.
    private static void checkDb(Context context) {
        if (!dbExists()) {
            try {
                File file = new File(DB_LOCATION);
                if (!file.exists()) {

                    // mkdir creates only the last directory level, and its result is not checked;
                    // a failure shows up when FileOutputStream opens.
                    file.mkdir();
                }
                // try-with-resources closes both streams, output first and then input, whether or
                // not the copy succeeds.
                try (InputStream inputStream = context.getAssets().open("database/" + DB_NAME);
                     OutputStream outputStream = new FileOutputStream(DB_LOCATION + DB_NAME)) {
                    copyDb(inputStream, outputStream);
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
                // Keep no partial copy, and open no empty database in its place: the next run copies again
                new File(DB_LOCATION + DB_NAME).delete();
                // The rethrow leaves instance null, so getInstance fails now and the next call
                // tries the copy again.
                throw new RuntimeException(e);
            }
        }
    }

    public abstract EssentialCategoriesDao essentialCategoriesDao();

    public abstract EssentialsDao essentialsDao();

    public abstract PhrasesDao phrasesDao();

    public abstract EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao();

    public abstract EssentialDictionaryDao essentialDictionaryDao();

    public abstract PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao();

    public abstract PhraseDictionaryDao phraseDictionaryDao();

    public abstract PhraseCategoriesDao phraseCategoriesDao();

    // Describes a step from version 1 to 2 whose migrate body makes no schema change.
    private static final Migration MIGRATION_1 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };
}
