/*
 * Owns one MutableLiveData for a pair of an Integer and a RecommendationSection, created with no
 * value set.
 */
package app.events3;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import app.galdazo.RecommendationSection;

public final class PairLiveDataHolder {
	public final MutableLiveData<Pair<Integer, RecommendationSection>> pairLiveData = new MutableLiveData<>();
}
