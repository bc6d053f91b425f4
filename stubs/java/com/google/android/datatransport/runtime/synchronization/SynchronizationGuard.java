// Stand-in for Google's Data Transport runtime (com.google.android.datatransport:transport-runtime,
// not served here): the guard that runs a critical section; only the section's shape is used.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
