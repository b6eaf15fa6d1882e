/*
 * Launches fetch coroutines on a context built from the main dispatcher. fetchForEvent, fetchByUri
 * and loadDefault each launch a different block with this fetcher as receiver, and
 * DateTextFormatter.launch turns the launched job into the returned FetchTask.
 */
package app.launcher;

import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.Dispatchers;
import b.ContextKeys;

public final class UriFetcher {
	public final FetchSource provider;

	public UriFetcher(FetchSource provider) {
		this.provider = provider;
	}

	public FetchTask fetchForEvent(Uri data, InputEvent event) {
		// The Uri and the input event are both captured in the block, which reads them when the
		// coroutine runs.
		FetchTask task = DateTextFormatter.launch(CoroutineBuilders.launch(ContextKeys.createOrCurrent(Dispatchers.getMain()), null, 0, new UriEventFetchBlock(this, data, event, null), 3));
		return task;
	}

	public FetchTask fetchByUri(Uri data) {
		// Same launch path as fetchForEvent, but the block receives only the Uri.
		FetchTask task = DateTextFormatter.launch(CoroutineBuilders.launch(ContextKeys.createOrCurrent(Dispatchers.getMain()), null, 0, new CoroutineRunner(this, data, null), 3));
		return task;
	}

	public FetchTask fetchStream(StreamRequest req) {
		throw null;
	}

	public FetchTask fetchWithRequest(FetchRequest req) {
		throw null;
	}

	public FetchTask fetchFromCache(CacheKey key) {
		throw null;
	}

	public FetchTask fetchWithOptions(FetchOptions opts) {
		throw null;
	}

	public FetchTask loadDefault() {

		FetchTask task = DateTextFormatter.launch(CoroutineBuilders.launch(ContextKeys.createOrCurrent(Dispatchers.getMain()), null, 0, new ReceiverSuspendLambda(this, null, 17), 3));
		return task;
	}
}
