/*
 * Geocodes a text prefix near a point in two chained steps. The geocoder API response is first
 * mapped to places, then that result goes to a second step that holds this use case, so it can
 * reach both the API and the point provider.
 */
package ru.melrivel.app2.shared.usecase.geocoder;

import adapters.FunctionAdapter;
import geocoder.GeocoderUseCase;
import geocoding.GeocoderApi;
import io.reactivex.internal.operators.single.SingleFlatMap;
import location.GeoPointProvider;
import mapping.MapperWrapper;
import reactive.SingleResponse;

import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderRequest;
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint;

public final class GeocoderUseCaseImpl implements GeocoderUseCase {

	public final GeocoderApi api;

	public final GeoPointProvider pointProvider;

	public GeocoderUseCaseImpl(GeocoderApi api, GeoPointProvider pointProvider) {
		this.api = api;
		this.pointProvider = pointProvider;
	}

	@Override
	public final SingleFlatMap search(String prefix, ApiV4GeoPoint geoPoint) {

		ApiV4GeoCoderRequest request = new ApiV4GeoCoderRequest(prefix, geoPoint);
		SingleResponse response = api.geocode(request);
		GeocoderUseCaseImpl$search$1 mapper = GeocoderUseCaseImpl$search$1.INSTANCE;
		MapperWrapper mapperWrapper = new MapperWrapper(mapper, 5);
		// The steps run in order; if the API call or the mapper fails, the flat-map step is
		// skipped and the error is emitted instead.
		io.reactivex.internal.operators.single.a_2 places = new io.reactivex.internal.operators.single.a_2<>(response, mapperWrapper);
		GeocoderUseCaseImpl$search$2 next = new GeocoderUseCaseImpl$search$2(this);
		FunctionAdapter functionAdapter = new FunctionAdapter(next, 7);
		return new SingleFlatMap<>(places, functionAdapter);
	}
}
