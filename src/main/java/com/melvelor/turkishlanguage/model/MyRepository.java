/*
 * Runs each database query inside its own AsyncTask so the query body executes on a background
 * thread, then blocks the calling thread with get() until that task returns. The constructor takes
 * eight DAOs from MyDatabase. Each public getter builds a fresh task with the DAO it needs and any
 * language codes, runs it once, stores the outcome in a matching field and returns that field.
 * getPhrasesId and getEssentialsId return Integer lists, and those lists are the input type that
 * getPhraseDictionaries and getEssentialDictionaries take. If a task fails or the wait is
 * interrupted, the getter logs the stack trace and returns whatever its field already held.
 */
package com.melvelor.turkishlanguage.model;

import android.app.Application;
import android.os.AsyncTask;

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
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;
import com.melvelor.turkishlanguage.model.entity.Phrases;
import com.melvelor.turkishlanguage.model.sqlite.MyDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MyRepository {

    /**
     * The getters write their results into these fields. The fields start as null, so a getter
     * whose first task throws returns null.
     */
    private List<EssentialCategoriesDictionary> essentialCategoriesDictionaries;
    private List<PhraseCategoriesDictionary> phraseCategoriesDictionaries;
    /**
     * Each DAO is assigned once in the constructor and then handed to every task that queries its
     * tables.
     */
    private PhraseCategoriesDao phraseCategoriesDao;
    private EssentialCategoriesDao essentialCategoriesDao;
    private PhraseDictionaryDao phraseDictionaryDao;
    private EssentialDictionaryDao essentialDictionaryDao;
    private EssentialsDao essentialsDao;
    private PhrasesDao phrasesDao;
    private EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao;
    private PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao;
    private List<PhraseCategories> phraseCategories;
    /**
     * Both getEssentialCategories overloads write this field. After the array overload runs, it
     * holds that filtered result until the next call.
     */
    private List<EssentialCategories> essentialCategories;
    private List<EssentialDictionary> essentialDictionaries;
    private List<Integer> phrasesId;
    private List<Integer> essentialsId;
    private List<PhraseDictionary> phraseDictionaries;
    private EssentialCategories singleEssentialCat;
    private PhraseCategories singlePhraseCategories;
    private Phrases phrase;
    private List<PhraseDictionary> phraseDictionary;

    /**
     * Runs no query itself. It only resolves the database from the given Application and keeps its
     * DAOs, so the first database access happens in a getter.
     */
    public MyRepository(Application application){
        MyDatabase myDatabase = MyDatabase.getInstance(application);
        phraseCategoriesDao = myDatabase.phraseCategoriesDao();
        essentialCategoriesDao = myDatabase.essentialCategoriesDao();
        phraseDictionaryDao = myDatabase.phraseDictionaryDao();
        essentialDictionaryDao = myDatabase.essentialDictionaryDao();
        essentialsDao = myDatabase.essentialsDao();
        phrasesDao = myDatabase.phrasesDao();
        essentialCategoriesDictionaryDao = myDatabase.essentialCategoriesDictionaryDao();
        phraseCategoriesDictionaryDao = myDatabase.phraseCategoriesDictionaryDao();


    }

    /**
     * execute() starts the task and get() waits for its result, so this method returns only after
     * the query has finished. Every getter below repeats this pattern.
     */
    public List<PhraseCategories> getPhraseCategories() {
        try {
            phraseCategories = new GetPhraseCategoriesAsync(phraseCategoriesDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // When either exception occurs, this still holds the list from the previous successful
        // call, or null if there was none.
        return phraseCategories;
    }
    public List<EssentialCategories> getEssentialCategories() {
        try {
            essentialCategories = new GetEssentialCategoriesAsync(essentialCategoriesDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return essentialCategories;
    }
    /**
     * The category id travels to the task as its only parameter, and the task reads it back as
     * integers[0].
     */
    public List<Integer> getPhrasesId(Integer category_id) {
        try {
            phrasesId = new GetPhrasesIdAsync(phrasesDao).execute(category_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return phrasesId;
    }
    /**
     * origin and destination go into the task's constructor, and the whole id list goes into
     * execute. The DAO receives all three unchanged in a single query.
     */
    public List<PhraseDictionary> getPhraseDictionaries(List<Integer> phrasesId,String origin,String destination) {
        try {
            phraseDictionaries = new GetPhraseDictionariesAsync(phraseDictionaryDao,origin,destination).execute(phrasesId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return phraseDictionaries;
    }

    /**
     * Works like getPhrasesId but uses the essentials DAO. Its result type matches the id list
     * that getEssentialDictionaries accepts.
     */
    public List<Integer> getEssentialsId(Integer category_id) {
        try {
            essentialsId = new GetEssentialsIdAsync(essentialsDao).execute(category_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return essentialsId;
    }

    /**
     * Mirrors getPhraseDictionaries: the list of ids, the origin language and the destination
     * language reach the essential dictionary DAO in one call.
     */
    public List<EssentialDictionary> getEssentialDictionaries(List<Integer> essentialsId,String origin,String destination) {
        try {
            essentialDictionaries = new GetEssentialDictionariesAsync(essentialDictionaryDao,origin,destination).execute(essentialsId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return essentialDictionaries;
    }

    /**
     * An overload that takes an id array instead of no argument. It passes the array to a
     * different task but returns through the same field as the no-argument version.
     */
    public List<EssentialCategories> getEssentialCategories(Integer[] category_id) {
        try {
            essentialCategories = new GetSingleEssentialCategoriesAsync(essentialCategoriesDao).execute(category_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return essentialCategories;
    }
    /**
     * Returns a single PhraseCategories object for one id rather than a list. On failure it
     * returns the object from the previous call.
     */
    public PhraseCategories getSinglePhraseCategories(Integer category_id) {
        try {
            singlePhraseCategories = new GetSinglePhraseCategories(phraseCategoriesDao).execute(category_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return singlePhraseCategories;
    }
    /**
     * Passes no parameters, so which phrase comes back is decided entirely by the DAO query.
     */
    public Phrases getPhrase(){
        try {
            phrase = new GetPhraseAsync(phrasesDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return phrase;
    }
    /**
     * Takes a single phrase id, unlike getPhraseDictionaries, which takes a list. It writes
     * phraseDictionary, which is a separate field from phraseDictionaries.
     */
    public List<PhraseDictionary> getPhraseDictionary(Integer phrase_id,String origin,String destination) {
        try {
            phraseDictionary = new GetPhraseDictionary(phraseDictionaryDao,origin,destination).execute(phrase_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return phraseDictionary;
    }

    /**
     * Takes only an origin language; the dictionary getters take a destination as well. The ec
     * list reaches the DAO as lists[0].
     */
    public List<EssentialCategoriesDictionary> getEssentialCD(List<Integer> ec,String origin){
        try {
            essentialCategoriesDictionaries = new GetEssentialCD(essentialCategoriesDictionaryDao,origin).execute(ec).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return essentialCategoriesDictionaries;
    }
    /**
     * The phrase-side counterpart of getEssentialCD, with the same list and origin handling.
     */
    public List<PhraseCategoriesDictionary> getPhraseCD(List<Integer> pc,String origin){
        try {
            phraseCategoriesDictionaries = new GetPhraseCD(phraseCategoriesDictionaryDao,origin).execute(pc).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return phraseCategoriesDictionaries;
    }


    /**
     * Because Params is Integer[], the array passed to execute arrives as the only element of the
     * varargs array. So integers[0] is the whole id array, not its first id.
     */
    private static class GetSingleEssentialCategoriesAsync extends AsyncTask<Integer[], Void, List<EssentialCategories>> {
        private EssentialCategoriesDao essentialCategoriesDao;

        public GetSingleEssentialCategoriesAsync(EssentialCategoriesDao essentialCategoriesDao) {
            this.essentialCategoriesDao = essentialCategoriesDao;
        }

        @Override
        protected List<EssentialCategories> doInBackground(Integer[]... integers) {

            // Forwards the full array to the DAO overload that takes ids, which is separate from
            // the no-argument query used by GetEssentialCategoriesAsync.
            return essentialCategoriesDao.getEssentialCategories(integers[0]);
        }
    }

    /**
     * Like every task here, this is a static nested class that holds only the DAO and strings
     * passed to its constructor. It keeps no reference to the repository or its fields.
     */
    private static class GetPhraseCD extends AsyncTask<List<Integer>, Void, List<PhraseCategoriesDictionary>> {
        private PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao;
        private String originLang;

        public GetPhraseCD(PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao,String originLang) {
            this.phraseCategoriesDictionaryDao = phraseCategoriesDictionaryDao;
            this.originLang = originLang;
        }

        @Override
        protected List<PhraseCategoriesDictionary> doInBackground(List<Integer>... lists) {

                // Only lists[0] is used, so any extra lists given to execute would be ignored.
                return phraseCategoriesDictionaryDao.getPhraseCDList(lists[0],originLang);


        }


    }

    private static class GetEssentialCD extends AsyncTask<List<Integer>, Void, List<EssentialCategoriesDictionary>> {
        private EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao;
        private String originLang;

        public GetEssentialCD(EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao, String originLang) {
            this.essentialCategoriesDictionaryDao = essentialCategoriesDictionaryDao;
            this.originLang = originLang;
        }

        @Override
        protected List<EssentialCategoriesDictionary> doInBackground(List<Integer>... lists) {


            // Passes the id list and the origin language straight to the DAO; the result is
            // returned through get() in getEssentialCD.
            return essentialCategoriesDictionaryDao.getEssentialCDList(lists[0],originLang);


        }

    }

    /**
     * The result type is a single PhraseCategories object, so get() in getSinglePhraseCategories
     * returns one object rather than a list.
     */
    private static class GetSinglePhraseCategories extends AsyncTask<Integer, Void, PhraseCategories> {
        private PhraseCategoriesDao phraseCategoriesDao;

        public GetSinglePhraseCategories(PhraseCategoriesDao phraseCategoriesDao) {
            this.phraseCategoriesDao = phraseCategoriesDao;
        }

        @Override
        protected PhraseCategories doInBackground(Integer... integers) {
            // Reads the single id handed to execute. Calling execute with no argument would leave
            // integers empty.
            return phraseCategoriesDao.getSinglePhraseCategories(integers[0]);
        }
    }

    private static class GetPhraseDictionary extends AsyncTask<Integer, Void, List<PhraseDictionary>> {
        private PhraseDictionaryDao phraseDictionaryDao;
        private String originLang;
        private String destinationLang;

        public GetPhraseDictionary(PhraseDictionaryDao phraseDictionaryDao,String originLang,String destinationLang) {
            this.phraseDictionaryDao = phraseDictionaryDao;
            this.originLang = originLang;
            this.destinationLang = destinationLang;
        }

        @Override
        protected List<PhraseDictionary> doInBackground(Integer... integers) {
            // Passes one phrase id together with both language codes to the DAO.
            return phraseDictionaryDao.getPhraseDictionary(integers[0],originLang,destinationLang);
        }
    }

    /**
     * Params is Void, so execute() is called with no arguments and the DAO's getPhrase needs no
     * input.
     */
    private static class GetPhraseAsync extends AsyncTask<Void, Void, Phrases> {
        private PhrasesDao phrasesDao;

        public GetPhraseAsync(PhrasesDao phrasesDao) {
            this.phrasesDao = phrasesDao;
        }

        @Override
        protected Phrases doInBackground(Void... voids) {
            return phrasesDao.getPhrase();
        }
    }

    private static class GetEssentialDictionariesAsync extends AsyncTask<List<Integer>, Void, List<EssentialDictionary>> {
        private EssentialDictionaryDao essentialDictionaryDao;
        private String originLang;
        private String destinationLang;

        public GetEssentialDictionariesAsync(EssentialDictionaryDao essentialDictionaryDao,String originLang,String destinationLang) {
            this.essentialDictionaryDao = essentialDictionaryDao;
            this.originLang = originLang;
            this.destinationLang = destinationLang;
        }

        @Override
        protected List<EssentialDictionary> doInBackground(List<Integer>... lists) {
            // Hands the whole id list to the DAO along with both languages.
            return essentialDictionaryDao.getEssentialDictionaries(lists[0],originLang,destinationLang);
        }

    }

    private static class GetEssentialsIdAsync extends AsyncTask<Integer, Void, List<Integer>> {

        private EssentialsDao essentialsDao;

        public GetEssentialsIdAsync(EssentialsDao essentialsDao) {
            this.essentialsDao = essentialsDao;
        }

        @Override
        protected List<Integer> doInBackground(Integer... integers) {
            // Only the first Integer given to execute is used as the category id.
            return essentialsDao.getEssentialsId(integers[0]);
        }
    }

    private static class GetPhraseDictionariesAsync extends AsyncTask<List<Integer>, Void, List<PhraseDictionary>> {
        private PhraseDictionaryDao phraseDictionaryDao;
        private String originLang;
        private String destinationLang;

        public GetPhraseDictionariesAsync(PhraseDictionaryDao phraseDictionaryDao,String originLang,String destinationLang) {
            this.phraseDictionaryDao = phraseDictionaryDao;
            this.originLang = originLang;
            this.destinationLang = destinationLang;
        }

        @Override
        protected List<PhraseDictionary> doInBackground(List<Integer>... lists) {
            // The list received through execute goes to the DAO unchanged, with the origin and
            // destination that were stored on the task when it was built.
            return phraseDictionaryDao.getPhraseDictionaries(lists[0],originLang,destinationLang);
        }
    }

    private static class GetPhrasesIdAsync extends AsyncTask<Integer, Void, List<Integer>> {
        private PhrasesDao phrasesDao;

        public GetPhrasesIdAsync(PhrasesDao phrasesDao) {
            this.phrasesDao = phrasesDao;
        }

        @Override
        protected List<Integer> doInBackground(Integer... integers) {
            // Only the first Integer given to execute is used as the category id.
            return phrasesDao.getPhrasesId(integers[0]);
        }
    }

    private static class GetEssentialCategoriesAsync extends AsyncTask<Void, Void, List<EssentialCategories>> {
        private EssentialCategoriesDao essentialCategoriesDao;

        public GetEssentialCategoriesAsync(EssentialCategoriesDao essentialCategoriesDao) {
            this.essentialCategoriesDao = essentialCategoriesDao;
        }

        @Override
        protected List<EssentialCategories> doInBackground(Void... voids) {
            // Calls the no-argument DAO query. The filtered variant used by
            // GetSingleEssentialCategoriesAsync takes an id array instead.
            return essentialCategoriesDao.getEssentialCategories();
        }
    }

    private static class GetPhraseCategoriesAsync extends AsyncTask<Void, Void, List<PhraseCategories>> {
        private PhraseCategoriesDao phraseCategoriesDao;

        public GetPhraseCategoriesAsync(PhraseCategoriesDao phraseCategoriesDao) {
            this.phraseCategoriesDao = phraseCategoriesDao;
        }

        @Override
        protected List<PhraseCategories> doInBackground(Void... voids) {
            // Calls the no-argument DAO query for phrase categories. Its list is stored by
            // getPhraseCategories and returned to the caller.
            return phraseCategoriesDao.getPhraseCategories();
        }
    }
}
