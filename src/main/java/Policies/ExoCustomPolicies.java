/*
 * Changes ExoPlayer's default load-error handling in three ways. An HTTP 500 response excludes the
 * failing source for one minute. Other errors keep the default exclusion time and retry delay.
 * Every data type gets an unbounded minimum retry count.
 */
package Policies;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

public class ExoCustomPolicies extends DefaultLoadErrorHandlingPolicy {
    @Override
    public long getBlacklistDurationMsFor(LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;

        // Only an InvalidResponseCodeException with status 500 takes the fixed 60000 ms; any other
        // code or exception type falls through to the default.
        if(exception instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) exception).responseCode == 500)
            return 60000; //blacklist for a minute

        return super.getBlacklistDurationMsFor(loadErrorInfo);
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        return super.getRetryDelayMsFor(loadErrorInfo);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // Integer.MAX_VALUE makes the minimum retry count effectively unlimited, whatever the data
        // type.
        return Integer.MAX_VALUE;
    }
}
