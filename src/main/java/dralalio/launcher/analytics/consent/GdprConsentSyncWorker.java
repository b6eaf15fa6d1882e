/*
 * Pushes the user's analytics-consent choice to the server as a background WorkManager job. doWork
 * parses a consent payload from the worker's input data and builds a request to the
 * "analytics-consent" path. The request body joins that payload with the consent mode and state
 * read from the injected terms manager, and the injected API client executes it. A successful call
 * returns the analytics id and consent flag as output; connection errors are logged and become
 * either a retry or a failure with a reason; input that fails to parse fails at once with no
 * network call.
 */
package dralalio.launcher.analytics.consent;

import app.launcher.ShortcutIndex;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import common.ApiCalls;
import common.ApiRequest;
import common.ApiRequestBuilder;
import common.ApiRequestBuilders;
import b.ContextKeys;
import common.CallResponse;
import app.launcher.CompositeLogger;
import common.ConsentPayload;
import common.ConsentPayloadCompanion;
import kotlin.coroutines.Continuation;
import common.DataBuilder;
import androidx.work.ListenableWorker.Result.Failure;
import app.launcher.Helpers;
import common.IndexedLambda;
import common.InjectionProvider;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.Log2;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.ListenableWorker.Result.Success;
import app.launcher.TermsMigrationManager;
import common.ValuePair;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import common.WorkerCompanion;

import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import kotlinx.serialization.KSerializer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Coroutine worker that resolves its collaborators through Koin, using the application returned by
 * getKoin.
 */
public final class GdprConsentSyncWorker extends CoroutineWorker implements KoinComponent {
    public static final WorkerCompanion Companion = new WorkerCompanion();
    /**
     * Neither lazy is resolved until doWork calls getValue, so constructing the worker injects
     * nothing; the API client lazy is read twice, once to build the call and once to run it.
     */
    public final Object apiClientLazy = LazyFactory.lazy(1, new InjectionProvider(this, 25));
    public final Object consentPrefsLazy = LazyFactory.lazy(1, new InjectionProvider(this, 26));
    /**
     * Kept for the input data and the run-attempt count that the failure outputs report.
     */
    public final WorkerParameters workerParams;

    public GdprConsentSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.workerParams = workerParams;
    }

    @Override
    public final Object doWork(Continuation continuation) {
        WorkerParameters workerParams = this.workerParams;
        ConsentPayload payload;
        try {
            payload = ConsentPayloadCompanion.parse(workerParams.getInputData());
        } catch (IllegalArgumentException e) {
            int runAttemptCount = workerParams.getRunAttemptCount();
            Integer boxedRunAttemptCount = runAttemptCount;
            ValuePair[] pairArr = {new ValuePair("out_failure_reason", "invalid_input"),
                    new ValuePair("out_run_attempt_count", boxedRunAttemptCount)};
            DataBuilder builder = new DataBuilder(0);
            for (int i = 0; i < 2; i++) {
                ValuePair pair = pairArr[i];
                builder.put((String) pair.first, pair.second);
            }
            Data build = builder.build();
            return new Failure(build);
        }
        String analyticsId = payload.analyticsId;
        Object apiClientLazy = this.apiClientLazy;
        ShortcutIndex apiClient = (ShortcutIndex) ((Lazy) apiClientLazy).getValue();
        ApiRequestBuilder requestBuilder = new ApiRequestBuilder();
        // Shared builder configuration is applied before the path is set; the built request is
        // created once and used for the single call below.
        ApiRequestBuilders.configure(requestBuilder, false);
        requestBuilder.path("analytics-consent");
        ApiRequest request = requestBuilder.build();
        boolean analyticsAllowed = payload.analyticsAllowed;
        boolean consentGiven = payload.consentGiven;
        Object consentPrefsLazy = this.consentPrefsLazy;
        // Only mode values 1 and 2 are accepted and copied through unchanged; any other value
        // throws a NullPointerException, so doWork ends with an exception instead of returning a
        // Result.
        int consentModeValue = ((TermsMigrationManager) ((Lazy) consentPrefsLazy).getValue()).acceptedVersion.consentMode;
        int consentMode;
        if (consentModeValue != 1) {
            if (consentModeValue != 2) {
                throw null;
            }
            consentMode = 2;
        } else {
            consentMode = 1;
        }
        // The accepted version's state goes through the same 1-or-2 check as the mode.
        int stateValue = ((TermsMigrationManager) ((Lazy) consentPrefsLazy).getValue()).acceptedVersion.state;
        int state;
        if (stateValue != 1) {
            if (stateValue != 2) {
                throw null;
            }
            state = 2;
        } else {
            state = 1;
        }
        // The body carries mode, state, analytics id and both flags; the analytics id is also
        // passed to the request factory as a separate argument.
        CallResponse callResponse = ApiCalls.createRequest(apiClient, request,
                new AnalyticsConsent(consentMode, state, analyticsId, analyticsAllowed, consentGiven),
                (KSerializer) AnalyticsConsent.Companion.serializer(), null, analyticsId, 8);
        try {
            // Declares the checked exception that the Kotlin call below may throw.
            if (false) {
                throw (ServerConnectionException) null;
            }
            // Only ServerConnectionException and its subclasses are caught below, so any other
            // exception from this call leaves doWork.
            ApiCalls.execute((ShortcutIndex) ((Lazy) apiClientLazy).getValue(), callResponse, new IndexedLambda(18));
            // The output echoes the analytics id and consent flag from the input payload; the
            // server's reply is not read.
            boolean consentGivenResult = payload.consentGiven;
            Boolean boxedConsentGiven = consentGivenResult;
            ValuePair[] pairArr = {new ValuePair("out_google_analytics_id", analyticsId),
                    new ValuePair("out_consent_given", boxedConsentGiven)};
            DataBuilder builder = new DataBuilder(0);
            for (int i = 0; i < 2; i++) {
                ValuePair pair = pairArr[i];
                builder.put((String) pair.first, pair.second);
            }
            Data build2 = builder.build();
            return new Success(build2);
        } catch (ServerConnectionException serverConnectionException) {
            // Every connection error is reported under the consent-sync tag before a result is
            // chosen, so errors that end in a retry are still logged on each attempt.
            CompositeLogger logger = Log2.logger;
            logger.setGdprConsentSyncTag();
            logger.reportError(serverConnectionException);
            ListenableWorker.Result result;
            // Outdated-client and unreachable-server errors are handed back to WorkManager to run
            // again.
            if ((serverConnectionException instanceof ClientIsOutdatedException) || (serverConnectionException instanceof ServerUnreachableException)) {
                result = new Retry();
            } else if (serverConnectionException instanceof HttpException) {
                logger.setGdprConsentSyncTag();
                HttpException httpException = (HttpException) serverConnectionException;
                int runAttemptCount2 = workerParams.getRunAttemptCount();
                logger.logDebug(Helpers.concat(httpException.statusCode, runAttemptCount2, "HTTP ", " on attempt "));
                result = new Retry();
            } else if (serverConnectionException instanceof ParseServerResponseException) {
                result = new Retry();
            } else {
                // Any other connection error fails permanently with reason "unexpected" and the
                // attempt count, so it is not retried.
                int runAttemptCount3 = workerParams.getRunAttemptCount();
                Integer boxedRunAttemptCount = runAttemptCount3;
                ValuePair[] pairArr = {new ValuePair("out_failure_reason", "unexpected"),
                        new ValuePair("out_run_attempt_count", boxedRunAttemptCount)};
                DataBuilder builder = new DataBuilder(0);
                for (int i = 0; i < 2; i++) {
                    ValuePair pair = pairArr[i];
                    builder.put((String) pair.first, pair.second);
                }
                Data build3 = builder.build();
                result = new Failure(build3);
            }
            return result;
        }
    }

    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }
}
