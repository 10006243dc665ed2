/*
 * Read accessors for a network request metric: presence checks for URL, response code and client
 * start time, plus session and client info.
 */
package metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.F_2;

public interface NetworkRequestMetricOrBuilder extends F_2 {
  boolean hasUrl();

  boolean hasResponseCode();

  NetworkRequestMetric getNetworkRequestMetric();

  boolean hasClientStartTime();

  i_2 getPerfSessions();

  f_2 getNetworkClientInfo();
}
