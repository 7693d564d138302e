/*
 * Gives the screens one entry point into MyRepository, which is built from the Application in the
 * constructor and kept for this ViewModel's lifetime. Every method passes its arguments through
 * unchanged and returns the repository's result directly, with no LiveData wrapping, so the result
 * comes back on the calling thread.
 */
package com.melvelor.turkishlanguage.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.melvelor.turkishlanguage.model.MyRepository;
import com.melvelor.turkishlanguage.model.entity.EssentialCategories;
import com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseCategories;
import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;
import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;
import com.melvelor.turkishlanguage.model.entity.Phrases;

import java.util.List;

public class MyViewModel extends AndroidViewModel {

    private MyRepository myRepository;

    public MyViewModel(@NonNull Application application) {
        super(application);
        // Building the repository from the Application rather than an Activity lets it live as
        // long as this ViewModel does, across configuration changes.
        myRepository = new MyRepository(application);
    }

    // Main page
    public Phrases getPhrase() {
        return myRepository.getPhrase();
    }

    public List<PhraseCategories> getPhraseCategories() {
        return myRepository.getPhraseCategories();
    }

    public List<EssentialCategories> getEssentialCategories() {
        return myRepository.getEssentialCategories();
    }

    public List<PhraseCategoriesDictionary> getPhraseCD(List<Integer> pc, String origin) {
        return myRepository.getPhraseCD(pc, origin);
    }

    public List<EssentialCategoriesDictionary> getEssentialCD(List<Integer> ec, String origin) {
        return myRepository.getEssentialCD(ec, origin);
    }

    // Phrase page
    public List<Integer> getPhrasesId(Integer category_id) {
        return myRepository.getPhrasesId(category_id);
    }

    public List<PhraseDictionary> getPhraseDictionaries(List<Integer> phrasesId, String origin, String destination) {
        return myRepository.getPhraseDictionaries(phrasesId, origin, destination);
    }

    // Essential page
    public List<Integer> getEssentialsId(Integer category_id) {
        return myRepository.getEssentialsId(category_id);
    }

    public List<EssentialDictionary> getEssentialDictionaries(List<Integer> essentialsId, String origin, String destination) {
        return myRepository.getEssentialDictionaries(essentialsId, origin, destination);
    }
}
