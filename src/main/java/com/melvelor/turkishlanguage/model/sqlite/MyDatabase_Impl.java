/*
 * Defines the SQLite database behind eight tables of phrases, essentials, their categories and
 * per-language dictionary rows, using Room's open-helper machinery. createOpenHelper wraps a
 * delegate that creates, drops and checks the schema at version 2, and hands it to the configured
 * SQLite factory. When the database opens, the delegate stores the handle and starts the
 * invalidation tracker, which watches the same eight table names listed in
 * createInvalidationTracker. Each DAO accessor builds its implementation lazily, bound to this
 * database, and then returns that same instance to every later caller. clearAllTables empties all
 * eight tables in one transaction, then checkpoints the log and vacuums.
 */
package com.melvelor.turkishlanguage.model.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDao;
import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDao_Impl;
import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.EssentialCategoriesDictionaryDao_Impl;
import com.melvelor.turkishlanguage.model.dao.EssentialDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.EssentialDictionaryDao_Impl;
import com.melvelor.turkishlanguage.model.dao.EssentialsDao;
import com.melvelor.turkishlanguage.model.dao.EssentialsDao_Impl;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDao;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDao_Impl;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.PhraseCategoriesDictionaryDao_Impl;
import com.melvelor.turkishlanguage.model.dao.PhraseDictionaryDao;
import com.melvelor.turkishlanguage.model.dao.PhraseDictionaryDao_Impl;
import com.melvelor.turkishlanguage.model.dao.PhrasesDao;
import com.melvelor.turkishlanguage.model.dao.PhrasesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Each DAO field is volatile because the accessors below read it without a lock first. Volatile
  // makes sure a thread that sees a non-null value also sees a fully constructed DAO. Each field
  // stays null until its accessor is first called.
  private volatile EssentialCategoriesDao _essentialCategoriesDao;

  private volatile EssentialDictionaryDao _essentialDictionaryDao;

  private volatile EssentialsDao _essentialsDao;

  private volatile PhraseCategoriesDao _phraseCategoriesDao;

  private volatile PhraseDictionaryDao _phraseDictionaryDao;

  private volatile PhrasesDao _phrasesDao;

  private volatile EssentialCategoriesDictionaryDao _essentialCategoriesDictionaryDao;

  private volatile PhraseCategoriesDictionaryDao _phraseCategoriesDictionaryDao;

  // Room calls this to build the helper that opens the file. The returned helper runs the
  // delegate's schema callbacks during open, so all schema creation and checking flows through
  // here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 2. The two strings after it are the identity hash
    // and the legacy hash. The identity hash must equal the one that createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored value on open, so a schema change that
    // does not update both places makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys. Links such as category_id, phrase_id and essential_id
        // are plain integer columns that SQLite does not enforce. IF NOT EXISTS lets this run over
        // a partly created file without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrases` (`id` INTEGER NOT NULL, `phrase` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_dictionary` (`id` INTEGER NOT NULL, `meaning` TEXT, `lang` TEXT, `sound` TEXT, `phrase_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_categories` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `essential_cat_ids` TEXT, `color` TEXT, `fade_image` TEXT, `priority` INTEGER NOT NULL, `status_color` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essentials` (`id` INTEGER NOT NULL, `essential` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_dictionary` (`id` INTEGER NOT NULL, `meaning` TEXT, `lang` TEXT, `sound` TEXT, `essential_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_categories` (`id` INTEGER NOT NULL, `name` TEXT, `fade_image` TEXT, `single_image` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_categories_dictionary` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `lang` TEXT, `meaning` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_categories_dictionary` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `lang` TEXT, `meaning` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity. INSERT OR REPLACE on a fixed id keeps
        // exactly one row, so running this again overwrites the row instead of adding a second
        // one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"35543d7bf4894e39b664653fb17486be\")");
      }

      // Drops only the eight entity tables and leaves room_master_table in place. Order does not
      // matter here because no table references another through a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `phrases`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `essentials`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_categories_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_categories_dictionary`");
      }

      // Runs after the tables exist and forwards the event to every registered database callback
      // in list order. mCallbacks is null when no callbacks were added, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so the database counts as open. The invalidation tracker then
        // sets up its tracking on this same connection. User callbacks run last, so they see a
        // fully ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks each table read back from SQLite against the expected shape, one table at a time.
      // The first mismatch throws IllegalStateException with both descriptions, which stops the
      // open, so a bad migration never reaches the DAOs.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPhrases = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, declared type, not-null flag and primary-key position.
        // Position 1 marks the single key column and 0 means not part of the key. For example, id
        // gives INTEGER, true, 1, matching `id INTEGER NOT NULL` with PRIMARY KEY(id).
        _columnsPhrases.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhrases.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0));
        _columnsPhrases.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        // Both sets are empty because the schema declares no foreign keys and no indices for
        // phrases. The same holds for every table checked below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhrases = new TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases, _indicesPhrases);
        final TableInfo _existingPhrases = TableInfo.read(_db, "phrases");
        // If the existing table differs, the check fails. For example, a migration that left
        // phrase as TEXT NOT NULL instead of nullable would not match, and the exception message
        // shows the expected and found descriptions for comparison.
        if (! _infoPhrases.equals(_existingPhrases)) {
          throw new IllegalStateException("Migration didn't properly handle phrases(com.melvelor.turkishlanguage.model.entity.Phrases).\n"
                  + " Expected:\n" + _infoPhrases + "\n"
                  + " Found:\n" + _existingPhrases);
        }
        // phrase_dictionary has five columns. Only id and phrase_id are NOT NULL, while meaning,
        // lang and sound may hold nulls. The map's capacity argument matches the column count and
        // is only a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsPhraseDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsPhraseDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsPhraseDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsPhraseDictionary.put("sound", new TableInfo.Column("sound", "TEXT", false, 0));
        _columnsPhraseDictionary.put("phrase_id", new TableInfo.Column("phrase_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseDictionary = new TableInfo("phrase_dictionary", _columnsPhraseDictionary, _foreignKeysPhraseDictionary, _indicesPhraseDictionary);
        final TableInfo _existingPhraseDictionary = TableInfo.read(_db, "phrase_dictionary");
        if (! _infoPhraseDictionary.equals(_existingPhraseDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_dictionary(com.melvelor.turkishlanguage.model.entity.PhraseDictionary).\n"
                  + " Expected:\n" + _infoPhraseDictionary + "\n"
                  + " Found:\n" + _existingPhraseDictionary);
        }
        // phrase_categories has eight columns. Apart from id, only priority is NOT NULL, and
        // essential_cat_ids is checked as a single TEXT column. Any column added in
        // createAllTables must also be added here, or every migrated database fails this check.
        final HashMap<String, TableInfo.Column> _columnsPhraseCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsPhraseCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPhraseCategories.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPhraseCategories.put("essential_cat_ids", new TableInfo.Column("essential_cat_ids", "TEXT", false, 0));
        _columnsPhraseCategories.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsPhraseCategories.put("fade_image", new TableInfo.Column("fade_image", "TEXT", false, 0));
        _columnsPhraseCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsPhraseCategories.put("status_color", new TableInfo.Column("status_color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseCategories = new TableInfo("phrase_categories", _columnsPhraseCategories, _foreignKeysPhraseCategories, _indicesPhraseCategories);
        final TableInfo _existingPhraseCategories = TableInfo.read(_db, "phrase_categories");
        if (! _infoPhraseCategories.equals(_existingPhraseCategories)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_categories(com.melvelor.turkishlanguage.model.entity.PhraseCategories).\n"
                  + " Expected:\n" + _infoPhraseCategories + "\n"
                  + " Found:\n" + _existingPhraseCategories);
        }
        // essentials has the same three-column layout as phrases, with essential in place of
        // phrase.
        final HashMap<String, TableInfo.Column> _columnsEssentials = new HashMap<String, TableInfo.Column>(3);
        _columnsEssentials.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentials.put("essential", new TableInfo.Column("essential", "TEXT", false, 0));
        _columnsEssentials.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentials = new TableInfo("essentials", _columnsEssentials, _foreignKeysEssentials, _indicesEssentials);
        final TableInfo _existingEssentials = TableInfo.read(_db, "essentials");
        if (! _infoEssentials.equals(_existingEssentials)) {
          throw new IllegalStateException("Migration didn't properly handle essentials(com.melvelor.turkishlanguage.model.entity.Essentials).\n"
                  + " Expected:\n" + _infoEssentials + "\n"
                  + " Found:\n" + _existingEssentials);
        }
        // essential_dictionary mirrors phrase_dictionary, with essential_id as the NOT NULL link
        // column.
        final HashMap<String, TableInfo.Column> _columnsEssentialDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsEssentialDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsEssentialDictionary.put("sound", new TableInfo.Column("sound", "TEXT", false, 0));
        _columnsEssentialDictionary.put("essential_id", new TableInfo.Column("essential_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialDictionary = new TableInfo("essential_dictionary", _columnsEssentialDictionary, _foreignKeysEssentialDictionary, _indicesEssentialDictionary);
        final TableInfo _existingEssentialDictionary = TableInfo.read(_db, "essential_dictionary");
        if (! _infoEssentialDictionary.equals(_existingEssentialDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle essential_dictionary(com.melvelor.turkishlanguage.model.entity.EssentialDictionary).\n"
                  + " Expected:\n" + _infoEssentialDictionary + "\n"
                  + " Found:\n" + _existingEssentialDictionary);
        }
        // essential_categories has five columns, and priority is the only NOT NULL one besides id.
        // Unlike phrase_categories, it has single_image and no image, color or status_color.
        final HashMap<String, TableInfo.Column> _columnsEssentialCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEssentialCategories.put("fade_image", new TableInfo.Column("fade_image", "TEXT", false, 0));
        _columnsEssentialCategories.put("single_image", new TableInfo.Column("single_image", "TEXT", false, 0));
        _columnsEssentialCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialCategories = new TableInfo("essential_categories", _columnsEssentialCategories, _foreignKeysEssentialCategories, _indicesEssentialCategories);
        final TableInfo _existingEssentialCategories = TableInfo.read(_db, "essential_categories");
        if (! _infoEssentialCategories.equals(_existingEssentialCategories)) {
          throw new IllegalStateException("Migration didn't properly handle essential_categories(com.melvelor.turkishlanguage.model.entity.EssentialCategories).\n"
                  + " Expected:\n" + _infoEssentialCategories + "\n"
                  + " Found:\n" + _existingEssentialCategories);
        }
        // The two category dictionary tables share an identical column layout. A change to one of
        // them here, or in createAllTables, is not carried over to the other.
        final HashMap<String, TableInfo.Column> _columnsEssentialCategoriesDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialCategoriesDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialCategoriesDictionary.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsEssentialCategoriesDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsEssentialCategoriesDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsEssentialCategoriesDictionary.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialCategoriesDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialCategoriesDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialCategoriesDictionary = new TableInfo("essential_categories_dictionary", _columnsEssentialCategoriesDictionary, _foreignKeysEssentialCategoriesDictionary, _indicesEssentialCategoriesDictionary);
        final TableInfo _existingEssentialCategoriesDictionary = TableInfo.read(_db, "essential_categories_dictionary");
        if (! _infoEssentialCategoriesDictionary.equals(_existingEssentialCategoriesDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle essential_categories_dictionary(com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary).\n"
                  + " Expected:\n" + _infoEssentialCategoriesDictionary + "\n"
                  + " Found:\n" + _existingEssentialCategoriesDictionary);
        }
        // This is the last table checked. When all eight match, validateMigration returns normally
        // and the open continues.
        final HashMap<String, TableInfo.Column> _columnsPhraseCategoriesDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsPhraseCategoriesDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseCategoriesDictionary.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsPhraseCategoriesDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsPhraseCategoriesDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsPhraseCategoriesDictionary.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseCategoriesDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseCategoriesDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseCategoriesDictionary = new TableInfo("phrase_categories_dictionary", _columnsPhraseCategoriesDictionary, _foreignKeysPhraseCategoriesDictionary, _indicesPhraseCategoriesDictionary);
        final TableInfo _existingPhraseCategoriesDictionary = TableInfo.read(_db, "phrase_categories_dictionary");
        if (! _infoPhraseCategoriesDictionary.equals(_existingPhraseCategoriesDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_categories_dictionary(com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary).\n"
                  + " Expected:\n" + _infoPhraseCategoriesDictionary + "\n"
                  + " Found:\n" + _existingPhraseCategoriesDictionary);
        }
      }
    }, "35543d7bf4894e39b664653fb17486be", "96ebdf278a79a991243cff54b1507b13");
    // The context and file name come from the configuration Room was built with. With the platform
    // helper, a null name gives an in-memory database. The callback built above is what ties the
    // delegate into the open lifecycle.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which SQLite implementation is used depends on the factory in the configuration. This class
    // only supplies the schema callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker marks only these tables for change notification. A table added in
    // createAllTables but left out here would never trigger query observers after writes.
    return new InvalidationTracker(this, "phrases","phrase_dictionary","phrase_categories","essentials","essential_dictionary","essential_categories","essential_categories_dictionary","phrase_categories_dictionary");
  }

  // Empties every table but keeps the schema and room_master_table, so the identity check still
  // passes on the next open.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction. setTransactionSuccessful is reached only if every
      // DELETE succeeds, so any exception leaves all tables unchanged after the rollback.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `phrases`");
      _db.execSQL("DELETE FROM `phrase_dictionary`");
      _db.execSQL("DELETE FROM `phrase_categories`");
      _db.execSQL("DELETE FROM `essentials`");
      _db.execSQL("DELETE FROM `essential_dictionary`");
      _db.execSQL("DELETE FROM `essential_categories`");
      _db.execSQL("DELETE FROM `essential_categories_dictionary`");
      _db.execSQL("DELETE FROM `phrase_categories_dictionary`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction always runs, and it either commits or rolls back. The full
      // write-ahead-log checkpoint flushes pending pages to the main file before VACUUM rebuilds
      // it to reclaim space. The checkpoint's cursor result is not used, only closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // ending this one leaves it active, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO cheaply. The locked
  // re-check stops two threads that both saw null from each building an instance.
  @Override
  public EssentialCategoriesDao essentialCategoriesDao() {
    if (_essentialCategoriesDao != null) {
      return _essentialCategoriesDao;
    } else {
      synchronized(this) {
        if(_essentialCategoriesDao == null) {
          _essentialCategoriesDao = new EssentialCategoriesDao_Impl(this);
        }
        return _essentialCategoriesDao;
      }
    }
  }

  // Uses the same lazy, locked creation as essentialCategoriesDao and locks on this database
  // instance. After the first call, the lock is no longer taken.
  @Override
  public EssentialDictionaryDao essentialDictionaryDao() {
    if (_essentialDictionaryDao != null) {
      return _essentialDictionaryDao;
    } else {
      synchronized(this) {
        if(_essentialDictionaryDao == null) {
          _essentialDictionaryDao = new EssentialDictionaryDao_Impl(this);
        }
        return _essentialDictionaryDao;
      }
    }
  }

  // Returns a single shared EssentialsDao_Impl, built on first request and bound to this database.
  @Override
  public EssentialsDao essentialsDao() {
    if (_essentialsDao != null) {
      return _essentialsDao;
    } else {
      synchronized(this) {
        if(_essentialsDao == null) {
          _essentialsDao = new EssentialsDao_Impl(this);
        }
        return _essentialsDao;
      }
    }
  }

  // Returns a single shared PhraseCategoriesDao_Impl, created under the database lock only when
  // the field is still null.
  @Override
  public PhraseCategoriesDao phraseCategoriesDao() {
    if (_phraseCategoriesDao != null) {
      return _phraseCategoriesDao;
    } else {
      synchronized(this) {
        if(_phraseCategoriesDao == null) {
          _phraseCategoriesDao = new PhraseCategoriesDao_Impl(this);
        }
        return _phraseCategoriesDao;
      }
    }
  }

  // Returns a single shared PhraseDictionaryDao_Impl, created once with the same double-check
  // pattern.
  @Override
  public PhraseDictionaryDao phraseDictionaryDao() {
    if (_phraseDictionaryDao != null) {
      return _phraseDictionaryDao;
    } else {
      synchronized(this) {
        if(_phraseDictionaryDao == null) {
          _phraseDictionaryDao = new PhraseDictionaryDao_Impl(this);
        }
        return _phraseDictionaryDao;
      }
    }
  }

  // Returns a single shared PhrasesDao_Impl. Concurrent first calls all receive the same instance.
  @Override
  public PhrasesDao phrasesDao() {
    if (_phrasesDao != null) {
      return _phrasesDao;
    } else {
      synchronized(this) {
        if(_phrasesDao == null) {
          _phrasesDao = new PhrasesDao_Impl(this);
        }
        return _phrasesDao;
      }
    }
  }

  // Returns a single shared EssentialCategoriesDictionaryDao_Impl, built lazily under the lock.
  @Override
  public EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao() {
    if (_essentialCategoriesDictionaryDao != null) {
      return _essentialCategoriesDictionaryDao;
    } else {
      synchronized(this) {
        if(_essentialCategoriesDictionaryDao == null) {
          _essentialCategoriesDictionaryDao = new EssentialCategoriesDictionaryDao_Impl(this);
        }
        return _essentialCategoriesDictionaryDao;
      }
    }
  }

  // Returns a single shared PhraseCategoriesDictionaryDao_Impl, the last of the eight lazily
  // created accessors.
  @Override
  public PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao() {
    if (_phraseCategoriesDictionaryDao != null) {
      return _phraseCategoriesDictionaryDao;
    } else {
      synchronized(this) {
        if(_phraseCategoriesDictionaryDao == null) {
          _phraseCategoriesDictionaryDao = new PhraseCategoriesDictionaryDao_Impl(this);
        }
        return _phraseCategoriesDictionaryDao;
      }
    }
  }
}
