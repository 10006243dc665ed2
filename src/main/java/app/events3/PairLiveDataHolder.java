package app.events3;

import androidx.lifecycle.C_2;

import kotlin.Pair;

import app.galdazo.RecommendationSection;

public final class PairLiveDataHolder {
	/**
	 * Each value pairs an Integer with a section; the holder starts with an empty instance.
	 */
	public final C_2<Pair<Integer, RecommendationSection>> pairLiveData = new C_2<>();
}
