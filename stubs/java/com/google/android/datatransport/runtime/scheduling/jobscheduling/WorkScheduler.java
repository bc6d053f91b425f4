// Stand-in for Google's Data Transport runtime (com.google.android.datatransport:transport-runtime,
// not served here): schedules the upload of a transport context's events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
